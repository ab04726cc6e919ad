/*
 * A replacement for xUtils (com.lidroid.xutils), written for this project from its callers.
 * The library's log: c turns it on or off, b(String) writes one line.
 */
package com.lidroid.xutils.f;

import android.util.Log;

public class d {

	public static boolean c = true;

	public static void b(String message) {
		if (c) {
			Log.d("xUtils", String.valueOf(message));
		}
	}
}
