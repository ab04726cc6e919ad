/*
 * Handles an alarm row's on/off switch by reading the AlarmInfo stored in the switch's tag and
 * saving the new state to the "zhongke" database. It then sets the alarm through AlarmScheduler
 * when the switch is turned on and cancels it when the switch is turned off.
 */
package com.lorrovia.attendance.adapter;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.bean.AlarmInfo;
import com.lorrovia.attendance.manager.AlarmScheduler;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

/**
 * 闹钟列表的开关: 保存闹钟的开启状态, 开启时设定闹钟, 关闭时取消闹钟
 */
class AlarmCheckListener implements OnCheckedChangeListener {
	final AlarmAdapter adapter;

	AlarmCheckListener(AlarmAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The row must store its AlarmInfo as the tag under R.id.onoff; otherwise getTag returns
		// null and the next line throws.
		AlarmInfo alarm = (AlarmInfo) buttonView.getTag(R.id.onoff);
		// fillData 显示已保存的状态时也会回调, 状态未变则不处理
		if (alarm.isOpen() == isChecked) {
			return;
		}
		Context context = adapter.getContext();
		alarm.setOpen(isChecked);
		// A database failure is only printed, and the alarm is still set or cancelled below.
		try {
			DbUtils.create(context, "zhongke").update(alarm);
		} catch (DbException e) {
			e.printStackTrace();
		}
		if (isChecked) {
			AlarmScheduler.scheduleAlarmWithFeedback(alarm, context, true);
		} else {
			AlarmScheduler.cancelAlarm(alarm, context);
		}
	}
}
