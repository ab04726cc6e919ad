/*
 * Callback for PullToRefreshView's load-more gesture.
 */
package com.lorrovia.attendance.view;

/**
 * 上拉加载更多的监听器
 */
public interface OnFooterRefreshListener {
	/**
	 * Called on release of an upward pull past the threshold; call view.onFooterRefreshComplete()
	 * when loading ends, or later pulls stay blocked.
	 */
	void onLoadMore(PullToRefreshView view);
}
