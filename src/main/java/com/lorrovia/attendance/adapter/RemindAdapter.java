/*
 * Lists reminders, each showing its description and its time formatted with DateUtil's reminder
 * pattern. It uses the same AlarmInfo type as AlarmAdapter but reads only the description and
 * time.
 */
package com.lorrovia.attendance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.adapter.holder.PairTextHolder;
import com.lorrovia.attendance.bean.AlarmInfo;
import com.lorrovia.attendance.util.DateUtil;

import java.util.List;

public class RemindAdapter extends LayoutListAdapter<AlarmInfo, PairTextHolder>{


	public RemindAdapter(Context context, List<AlarmInfo> list) {
		// Rows use list_item_remind; initViews stores its tv_desc and tv_date views in a
		// PairTextHolder.
		super(context, R.layout.list_item_remind, list);
	}

	@Override
	protected PairTextHolder createHolder() {
		return new PairTextHolder();
	}


	@Override
	protected void initViews(int position, View convertView, PairTextHolder holder) {
		holder.titleView = (TextView) convertView.findViewById(R.id.tv_desc);
		holder.valueView = (TextView) convertView.findViewById(R.id.tv_date);
	}

	@Override
	protected void setupViews(int position, PairTextHolder holder, AlarmInfo data) {
	}

	@Override
	protected void fillData(int position, PairTextHolder holder, AlarmInfo data) {
		holder.titleView.setText(data.getDesc());
		holder.valueView.setText(DateUtil.formatTime(data.getTime(), DateUtil.REMIND_TIME_PATTERN));
	}

}
