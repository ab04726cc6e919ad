/*
 * A replacement for xUtils (com.lidroid.xutils), written for this project from its callers.
 * The base of the library's checked exceptions (ServcieSettingActivity catches it).
 */
package com.lidroid.xutils.exception;

public class BaseException extends Exception {

	public BaseException(String message) {
		super(message);
	}

	public BaseException(Throwable cause) {
		super(cause);
	}
}
