package com.lorrovia.attendance.api;

import android.content.Context;

import com.lorrovia.attendance.service.VersionService;

/**
 * 主界面的版本检查客户端 (即VersionService)
 */
public class ApiClient2 extends VersionService {

	public ApiClient2(Context context) {
		super(context);
	}
}
