/*
 * A replacement for xUtils (com.lidroid.xutils), written for this project from its callers.
 * Thrown by DbUtils when a database call fails.
 */
package com.lidroid.xutils.exception;

public class DbException extends BaseException {

	public DbException(String message) {
		super(message);
	}

	public DbException(Throwable cause) {
		super(cause);
	}
}
