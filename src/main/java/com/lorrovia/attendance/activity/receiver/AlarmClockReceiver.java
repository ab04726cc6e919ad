/*
 * Turns each alarm broadcast into an AlarmAlertActivity start, carrying the alarm's id across.
 */
package com.lorrovia.attendance.activity.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorrovia.attendance.activity.AlarmAlertActivity;

/**
 * 闹钟到时的广播(AlarmScheduler 发起): 打开该闹钟的提醒界面
 */
public class AlarmClockReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent alert = new Intent(context, AlarmAlertActivity.class);
		// A broadcast without an id passes 0 on to the alert screen.
		alert.putExtra("id", intent.getIntExtra("id", 0));
		// 从广播中打开界面需要新的任务栈
		alert.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(alert);
	}
}
