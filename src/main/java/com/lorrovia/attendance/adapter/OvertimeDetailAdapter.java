/*
 * Renders each OvertimeResponse as a row with its date, type label, start-end time, total hours
 * and an optional reason. fillData formats the timestamps and the hours. setupViews maps the
 * numeric overtime type to a label and sets the reason line. Both write into the views that
 * initViews looked up.
 */
package com.lorrovia.attendance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.adapter.holder.OvertimeItemHolder;
import com.lorrovia.attendance.bean.response.OvertimeResponse;
import com.lorrovia.attendance.util.DateUtil;
import com.lorrovia.attendance.util.NumberUtil;

import java.util.List;

/**
 * 加班详情列表适配器
 */
public class OvertimeDetailAdapter extends LayoutListAdapter<OvertimeResponse, OvertimeItemHolder> {

	public OvertimeDetailAdapter(Context context, List<OvertimeResponse> list) {
		super(context, R.layout.activity_overtime_detail_item, list);
	}

	@Override
	protected OvertimeItemHolder createHolder() {
		return new OvertimeItemHolder();
	}

	@Override
	protected void initViews(int position, View convertView, OvertimeItemHolder holder) {
		holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
		holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
		holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
		holder.totalView = (TextView) convertView.findViewById(R.id.tv_total);
		holder.remarkView = (TextView) convertView.findViewById(R.id.tv_remark);
	}

	@Override
	protected void fillData(int position, OvertimeItemHolder holder, OvertimeResponse record) {
		// The timestamps carry a 'T' between date and time, which is swapped for a space before
		// DateUtil.formatDate parses them. A null start or end time would throw here.
		holder.dateView.setText(DateUtil.formatDate(record.getStartTime().replace("T",
				" "), DateUtil.DATE_FORMAT));
		String startString = DateUtil.formatDate(
				record.getStartTime().replace("T", " "), DateUtil.TIME_FORMAT);
		String endString = DateUtil.formatDate(record.getEndTime().replace("T", " "),
				DateUtil.TIME_FORMAT);
		holder.timeView.setText(startString + "-" + endString);
		holder.totalView.setText("计" + NumberUtil.formatNumber(record.getHours()) + "小时");
	}

	@Override
	protected void setupViews(int position, OvertimeItemHolder holder, OvertimeResponse record) {
		// Types 1, 2 and 3 map to the weekday, weekend and holiday labels. Any other value leaves
		// typeView's text as it was.
		switch (record.getOvertimeType()) {
			case 1:
				holder.typeView.setText("平时");
				break;
			case 2:
				holder.typeView.setText("双休");
				break;
			case 3:
				holder.typeView.setText("节假日");
				break;
		}
		// The reason is cleared first because the row's views may be reused. Without this, a
		// record with no reason would show the previous record's text.
		holder.remarkView.setText(null);
		if (!TextUtils.isEmpty(record.getContent())) {
			holder.remarkView.setText("加班事由:" + record.getContent());
		}
	}
}
