/*
 * Reads the installed app's versionName from the PackageManager.
 */
package com.lorrovia.attendance.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AppInfo {

	/** 安装的版本名 (清单中的versionName), 读取失败时为null */
	public static String getVersionName(Context context) {
		try {
			// Flags 0 requests only the basic package info; an unknown package name is the one
			// checked failure and gives null.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
