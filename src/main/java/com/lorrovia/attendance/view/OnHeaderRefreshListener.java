/*
 * Callback for PullToRefreshView's refresh gesture.
 */
package com.lorrovia.attendance.view;

/**
 * 下拉刷新的监听器
 */
public interface OnHeaderRefreshListener {
	/**
	 * Called on release of a downward pull past the threshold; call view.onHeaderRefreshComplete()
	 * when done, or later pulls stay blocked.
	 */
	void onRefresh(PullToRefreshView view);
}
