/*
 * Broadcast receiver that returns MainActivity's sliding menu to the content view when the
 * matching action arrives.
 */
package com.lorrovia.attendance.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到 "actiion_sliding_menu" 广播时关闭主界面的侧滑菜单
 */
class SlidingMenuReceiver extends BroadcastReceiver {

	private final MainActivity activity;

	SlidingMenuReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("actiion_sliding_menu".equals(intent.getAction())) {
			// Reads slidingMenu at receive time, so MainActivity must have built it before any
			// matching broadcast arrives.
			activity.slidingMenu.showContent();
		}
	}
}
