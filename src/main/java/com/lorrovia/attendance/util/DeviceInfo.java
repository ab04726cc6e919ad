/*
 * Returns the device ID from the TelephonyManager, or null when no telephony service is available.
 */
package com.lorrovia.attendance.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 设备信息
 */
public class DeviceInfo {

	/** 设备号 (IMEI), 平台不给时为null */
	@SuppressWarnings("deprecation")
	public static String getImei(Context context) {
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId can itself return null when no ID is available, and it needs the
		// READ_PHONE_STATE permission.
		return manager == null ? null : manager.getDeviceId();
	}
}
