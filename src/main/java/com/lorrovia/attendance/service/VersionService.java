/*
 * Asks the server for its version information through a new VersionApiImpl and unwraps the
 * envelope with WSData.dataOf, giving the VersionResponse or null.
 */
package com.lorrovia.attendance.service;

import android.content.Context;

import com.lorrovia.attendance.action.BaseAction;
import com.lorrovia.attendance.api.VersionApiImpl;
import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.param.VersionRequest;
import com.lorrovia.attendance.bean.response.VersionResponse;

/**
 * 版本检查: 服务器上的版本信息
 */
public class VersionService extends BaseAction {

	public VersionService(Context context) {
		super(context);
	}

	/** 服务器的版本信息, 调用失败时为null */
	public VersionResponse checkVersion(VersionRequest request) {
		// A new API object is created on every check, and the call runs on the calling thread.
		return WSData.dataOf(new VersionApiImpl().checkVersion(request));
	}
}
