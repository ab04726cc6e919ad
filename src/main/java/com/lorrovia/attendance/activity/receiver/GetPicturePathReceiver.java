/*
 * Keeps the image path from the most recent broadcast it receives, so whoever registered it can
 * read that path back later through getPath.
 */
package com.lorrovia.attendance.activity.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收 "PICTURE" 本地广播, 保存广播带来的图片路径 (extra "path")
 */
public class GetPicturePathReceiver extends BroadcastReceiver {

	private String path;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Each broadcast overwrites the previous value, so the path stays null until the first
		// broadcast and becomes null again if a broadcast lacks the "path" extra.
		path = intent.getStringExtra("path");
	}

	public String getPath() {
		return path;
	}
}
