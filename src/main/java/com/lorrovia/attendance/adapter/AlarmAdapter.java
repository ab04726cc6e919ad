/*
 * Lists alarms as rows with an on/off checkbox, a zero-padded hour:minute time and a label chosen
 * by which half of the day the hour falls in. Each row's checkbox carries its AlarmInfo as a tag,
 * and all rows share one AlarmCheckListener that is created the first time it is needed.
 */
package com.lorrovia.attendance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.adapter.holder.CheckItemHolder;
import com.lorrovia.attendance.bean.AlarmInfo;

import java.util.List;

public class AlarmAdapter extends LayoutListAdapter<AlarmInfo, CheckItemHolder> {

	/**
	 * Both fields are two digits and zero-padded, so hour 7 and minute 5 give "07:05".
	 */
	private final String timeFormat = "%02d:%02d";
	private String[] amLabels;
	private AlarmCheckListener checkListener;
	public AlarmAdapter(Context context, List<AlarmInfo> list) {
		super(context, R.layout.list_item_alarm, list);
		amLabels = context.getResources().getStringArray(R.array.time_am);
	}

	/**
	 * Builds the listener on the first call and returns that same instance for every later row.
	 */
	private AlarmCheckListener getCheckListener(){
    	if(checkListener == null)
    		checkListener = new AlarmCheckListener(this);
    	return checkListener;
    }

	@Override
	protected CheckItemHolder createHolder() {
		return new CheckItemHolder();
	}

	@Override
	protected void initViews(int position, View convertView, CheckItemHolder holder) {
		holder.checkBox = (CheckBox)convertView.findViewById(R.id.onoff);
		holder.valueView = (TextView)convertView.findViewById(R.id.time);
		holder.nameView = (TextView)convertView.findViewById(R.id.am);
	}

	@Override
	protected void setupViews(int position, CheckItemHolder holder, AlarmInfo data) {
		holder.checkBox.setTag(R.id.onoff, data);
		holder.checkBox.setOnCheckedChangeListener(getCheckListener());
	}

	@Override
	protected void fillData(int position, CheckItemHolder holder, AlarmInfo data) {
		holder.checkBox.setChecked(data.isOpen());
		// Integer division maps hours 0–11 to index 0 and hours 12–23 to index 1, so the array
		// needs at least two entries. The time text below still shows the 24-hour value.
		holder.nameView.setText(amLabels[data.getHour()/12]);
		holder.valueView.setText(String.format(timeFormat, data.getHour(),data.getMinute()));
	}

}
