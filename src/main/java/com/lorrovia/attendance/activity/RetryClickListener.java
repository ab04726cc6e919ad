/*
 * Retries a failed load: it hides the tapped view, shows the activity's loading view, then calls
 * loadData again on the same activity.
 */
package com.lorrovia.attendance.activity;

import android.view.View;

/**
 * 点击加载失败的视图: 隐藏它, 显示加载中, 重新加载数据
 */
public class RetryClickListener implements View.OnClickListener {

	private final BaseActivity activity;

	public RetryClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		view.setVisibility(View.GONE);
		activity.setLoadingVisibility(View.VISIBLE);
		activity.loadData();
	}
}
