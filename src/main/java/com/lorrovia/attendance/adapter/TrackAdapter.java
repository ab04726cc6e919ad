/*
 * Lists location track entries. Each row shows the position text, the attendance date and clock
 * time, and a 1-based row number. The date is reformatted from yyyyMMdd, and formatMinutes turns
 * the minutes since midnight into the time.
 */
package com.lorrovia.attendance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.adapter.holder.ThreeColumnHolder;
import com.lorrovia.attendance.bean.response.QueryTrackResponse;
import com.lorrovia.attendance.util.DateUtil;

import java.util.List;

public class TrackAdapter extends LayoutListAdapter<QueryTrackResponse, ThreeColumnHolder>{

	public TrackAdapter(Context context, List<QueryTrackResponse> list) {
		super(context, R.layout.activity_personal_position_list_item, list);
		
	}

	// 将分钟转换为时间
	private String formatMinutes(int minutes) {
		int hour = minutes / 60;
		int min = minutes - hour * 60;
		String hourStr = hour < 10 ? "0" + hour : hour + "";
		String minStr = min < 10 ? "0" + min : min + "";
		return hourStr + ":" + minStr;
	}

	@Override
	protected ThreeColumnHolder createHolder() {
		return new ThreeColumnHolder();
	}

	@Override
	protected void initViews(int position, View convertView,ThreeColumnHolder holder) {
		holder.leftView = (TextView) convertView.findViewById(R.id.tv_position);
		holder.middleView = (TextView) convertView.findViewById(R.id.tv_att_time);
		holder.rightView = (TextView) convertView.findViewById(R.id.tv_step);
	}

	@Override
	protected void setupViews(int position, ThreeColumnHolder holder, QueryTrackResponse data) {
	}

	@Override
	protected void fillData(int position, ThreeColumnHolder holder, QueryTrackResponse data) {
		holder.leftView.setText(data.getPosition());
		// The display date and the clock time are joined by one space.
		holder.middleView.setText(DateUtil.formatDate(data.getAttDate(), "yyyyMMdd", DateUtil.DISPLAY_DATE_PATTERN) + " " + formatMinutes(data.getAttTime()));
		// Evaluated left to right, so position + 1 is added as numbers before it becomes text:
		// position 0 shows "1", not "01".
		holder.rightView.setText(position + 1 + "");
	}

}
