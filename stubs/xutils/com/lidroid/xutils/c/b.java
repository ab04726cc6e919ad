/*
 * A replacement for xUtils (com.lidroid.xutils), written for this project from its callers.
 * The base of the library's checked exceptions (ServcieSettingActivity catches it).
 */
package com.lidroid.xutils.c;

public class b extends Exception {

	public b(String message) {
		super(message);
	}

	public b(Throwable cause) {
		super(cause);
	}
}
