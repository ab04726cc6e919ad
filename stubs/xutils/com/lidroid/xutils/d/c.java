/*
 * A replacement for xUtils (com.lidroid.xutils), written for this project from its callers.
 * The handle of a request; a() cancels it.
 */
package com.lidroid.xutils.d;

public class c<T> {

	private volatile boolean cancelled;

	public void a() {
		cancelled = true;
	}
}
