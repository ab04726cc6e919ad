/*
 * Arms, snoozes and cancels AlarmManager wake-ups that broadcast to AlarmClockReceiver. Each
 * PendingIntent uses the action "alarm:" plus the alarm id, so requests for one alarm match each
 * other: a new schedule replaces the old one, and cancelAlarm removes it. scheduleOpenAlarms loads
 * each open alarm from the "zhongke" database and schedules it. An alarm with a fixed time fires
 * at that instant; otherwise its next hour-and-minute occurrence is computed from the weekday
 * repeat list.
 */
package com.lorrovia.attendance.manager;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.activity.receiver.AlarmClockReceiver;
import com.lorrovia.attendance.bean.AlarmInfo;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class AlarmScheduler {
	/*
	 如果闹钟开启,就会调用这个发起闹钟的一个事件
	 */
	public static void scheduleOpenAlarms(Context context) {
		DbUtils dbUtils = DbUtils.create(context, "zhongke");
		try {
			scheduleAll(dbUtils.findAll(Selector.from(AlarmInfo.class).where("isOpen", "=", true)), context);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public static void scheduleAlarm(AlarmInfo alarmInfo, Context context) {
		scheduleAlarmWithFeedback(alarmInfo, context, false);
	}
	
	@SuppressLint("NewApi")
	public static void scheduleAlarmWithFeedback(AlarmInfo alarmInfo, Context context, boolean feedback) {
		Intent intent = new Intent(context, AlarmClockReceiver.class);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Putting the id in the action keeps alarms apart, since extras do not count when
		// PendingIntents are matched.
		intent.setAction("alarm:" + alarmInfo.getId());
		intent.putExtra("id", alarmInfo.getId());
		// Flags 0 reuse an existing matching PendingIntent together with its original extras.
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
		if (alarmInfo.getTime() == null) {
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.HOUR_OF_DAY, alarmInfo.getHour());
			calendar.set(Calendar.MINUTE, alarmInfo.getMinute());
			// Second and millisecond are both set to 1, so the alarm fires just after the minute
			// starts.
			calendar.set(Calendar.SECOND, 1);
			calendar.set(Calendar.MILLISECOND, 1);

			// Weekday index runs from 0 for Sunday to 6 for Saturday, and report entries use the
			// same scale.
			int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
			// Moves the date forward when today's time has passed, or when a repeat list exists
			// that excludes today.
			if (calendar.compareTo(Calendar.getInstance()) == -1 || (alarmInfo.getReport() != null && !alarmInfo.getReport().isEmpty() && !alarmInfo.getReport().contains(index))) {
				if (alarmInfo.getReport() != null && !alarmInfo.getReport().isEmpty()) {
					List<Integer> report = alarmInfo.getReport();
					// Sorts the alarm's own list in place.
					Collections.sort(report);
					Integer next = -1;
					for (Integer i : report) {
						if (i > index) {
							next = i;
							break;
						}
					}
					if (-1 == next) {
						next = report.get(0);
					}
					// Example with today at index 3: report [1, 5] gives next 5 and adds 2 days;
					// report [1] finds nothing above 3, takes 1, turns it into 8 and adds 5;
					// report [3] with the time already passed gives 10, one week on.
					if (next <= index) {
						next = 7 + next;
					}
					calendar.add(Calendar.DAY_OF_WEEK, next - index);
				} else {
					// Without a repeat list, the alarm moves to the same time tomorrow.
					calendar.add(Calendar.DAY_OF_YEAR, 1);
				}
			}
			// Before KitKat, set fires at the exact time; from KitKat on, set may be batched, so
			// setExact is used instead.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
			} else {
				alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
			}
			// Example: 5400 seconds left shows as 1 hour and 30 minutes.
			long secondsUntilAlarm = (calendar.getTimeInMillis() - System.currentTimeMillis()) / 1000;
			if (feedback)
				Toast.makeText(
						context,
						context.getString(R.string.alarm_popt, secondsUntilAlarm / 3600, secondsUntilAlarm / 60 % 60),
						Toast.LENGTH_LONG).show();
		} else {
			// A fixed time is used as it is, even when it is already past.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				alarmManager.set(AlarmManager.RTC_WAKEUP, alarmInfo.getTime().getTime(), sender);
			} else {
				alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmInfo.getTime().getTime(), sender);
			}
		}
	}

	public static void scheduleAll(List<AlarmInfo> alarms, Context context) {
		if (alarms == null || context == null) {
			return;
		}
		for (AlarmInfo info : alarms) {
			scheduleAlarm(info, context);
		}
	}

	public static void snoozeAlarm(AlarmInfo alarm, Context context) {
		Intent intent = new Intent(context, AlarmClockReceiver.class);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		intent.setAction("alarm:" + alarm.getId());
		intent.putExtra("id", alarm.getId());
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
		// The interval is in minutes, so 5 gives 300000 ms.
		int delay = alarm.getInterval() * 60 * 1000;
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, sender);
	}

	public static void cancelAlarm(AlarmInfo alarm, Context context) {
		Intent intent = new Intent(context, AlarmClockReceiver.class);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		intent.setAction("alarm:" + alarm.getId());
		intent.putExtra("id", alarm.getId());
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
		alarmManager.cancel(sender);
	}

}
