/*
 * A replacement for xUtils (com.lidroid.xutils), written for this project from its callers.
 * The handle of a request; cancel() cancels it.
 */
package com.lidroid.xutils.http;

public class HttpHandler<T> {

	private volatile boolean cancelled;

	public void cancel() {
		cancelled = true;
	}
}
