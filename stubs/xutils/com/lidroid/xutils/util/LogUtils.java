/*
 * A replacement for xUtils (com.lidroid.xutils), written for this project from its callers.
 * The library's log: allowD turns it on or off, d(String) writes one line.
 */
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

	public static boolean allowD = true;

	public static void d(String message) {
		if (allowD) {
			Log.d("xUtils", String.valueOf(message));
		}
	}
}
