/*
 * Renders attendance records as rows whose background, visible sub-layout and texts depend on the
 * record type given to the constructor. setupViews picks a branch by type and fills the views for
 * that type, then shows the info area with the department. fillData adds the name, the display
 * date and the weekday, both taken from the yyyyMMdd attendance date. formatMinutes turns minute
 * counts into clock text.
 */
package com.lorrovia.attendance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.adapter.holder.SearchHolder;
import com.lorrovia.attendance.bean.response.AttLogResponse;
import com.lorrovia.attendance.util.DateUtil;

import java.util.List;

public class SearchRecordAdapter extends LayoutListAdapter<AttLogResponse, SearchHolder> {

	/**
	 * Selects the switch branch in setupViews for every row and stays fixed for the life of the
	 * adapter.
	 */
	private int recordType;
	private String keyword;

	public SearchRecordAdapter(Context context, List<AttLogResponse> list, int recordType, String keyword) {
		super(context, R.layout.activity_personal_search_record_item, list);
		this.recordType = recordType;
		this.keyword = keyword;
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
	protected SearchHolder createHolder() {
		return new SearchHolder();
	}

	@Override
	protected void initViews(int position, View convertView, SearchHolder holder) {
		holder.rootView = (LinearLayout) convertView;
		holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
		holder.weekView = (TextView) convertView.findViewById(R.id.tv_week);
		holder.numView = (TextView) convertView.findViewById(R.id.tv_num);
		holder.minLayout = (LinearLayout) convertView.findViewById(R.id.layout_min);
		holder.checkTimeView = (TextView) convertView.findViewById(R.id.tv_check_time);
		holder.lateTimeView = (TextView) convertView.findViewById(R.id.tv_late_time);
		holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.layout_info);
		holder.departmentView = (TextView) convertView.findViewById(R.id.tv_department);
		holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
	}

	@Override
	protected void setupViews(int position, SearchHolder holder, AttLogResponse data) {
		// A type that matches no case sets nothing here; only the info area and the department
		// below are set.
		switch (recordType) {

		case 1: // 迟到
			holder.minLayout.setVisibility(View.VISIBLE);
			holder.checkTimeView.setText("签到:" + formatMinutes(data.getSignInTime()));
			holder.lateTimeView.setText("迟到:" + data.getLateTime() + "分钟");
			holder.rootView.setBackgroundResource(R.drawable.bg_record_item_chidao);
			break;

		case 2: // 早退
			holder.minLayout.setVisibility(View.VISIBLE);
			holder.checkTimeView.setText("签退:" + formatMinutes(data.getSignOutTime()));
			holder.lateTimeView.setText("早退:" + data.getEarlyTime() + "分钟");
			holder.rootView.setBackgroundResource(R.drawable.bg_record_item_zaotui);
			break;

		case 3: // 旷工
			holder.numView.setVisibility(View.VISIBLE);
			holder.numView.setText("旷工:" + data.getAbsentTime() + "天");
			holder.rootView.setBackgroundResource(R.drawable.bg_record_item_kuanggong);
			break;

		case 5: // 加班，分钟转换为小时
			holder.numView.setVisibility(View.VISIBLE);
			// Integer division truncates, so 90 minutes shows as 1 hour.
			holder.numView.setText(data.getSpanSubType() + ":" + data.getTotalTime() / 60 + "小时");
			holder.rootView.setBackgroundResource(R.drawable.bg_record_item_jiaban);
			break;

		case 4: // 请假, A1 按天算，其他按小时算
			holder.numView.setVisibility(View.VISIBLE);
			// getTimeType must not be null, because equals is called on it. "A1" selects days; any
			// other value selects hours.
			if (data.getTimeType().equals("A1")) {
				holder.numView.setText(data.getSpanSubType() + ":" + data.getSumHour() + "天");
			} else {
				holder.numView.setText(data.getSpanSubType() + ":" + data.getSumHour() + "小时");
			}
			holder.rootView.setBackgroundResource(R.drawable.bg_record_item_qingjia);
			break;

		case 6: // 调休,单位用小时
			holder.minLayout.setVisibility(View.VISIBLE);
			holder.checkTimeView.setText("调休:" + data.getSumHour() + "小时");
			// 9:10 - 10:12
			holder.lateTimeView.setText(formatMinutes(data.getFlowStartTime()) + " - "
					+ formatMinutes(data.getFlowEndTime()));
			holder.rootView.setBackgroundResource(R.drawable.bg_record_item_tiaoxiu);
			break;

		case 7:// 外出 A1 按天算，其他按小时算
			holder.minLayout.setVisibility(View.VISIBLE);
			if (data.getTimeType().equals("A1")) {
				holder.checkTimeView.setText("外出:" + data.getSumHour() + "天");
				// For A1 records the start and end times arrive as strings and must parse as
				// integers, or parseInt throws NumberFormatException. Other time types use the
				// numeric flow times instead.
				holder.lateTimeView.setText(formatMinutes(Integer.parseInt(data.getStartTime())) + " - "
						+ formatMinutes(Integer.parseInt(data.getEndTime())));
			} else {
				holder.checkTimeView.setText("外出:" + data.getSumHour() + "小时");
				holder.lateTimeView.setText(formatMinutes(data.getFlowStartTime()) + " - "
						+ formatMinutes(data.getFlowEndTime()));
			}
			holder.rootView.setBackgroundResource(R.drawable.bg_record_item_waichu);
			break;

		case 8:// 出差 A1 按天算，其他按小时算
			holder.minLayout.setVisibility(View.VISIBLE);
			if (data.getTimeType().equals("A1")) {
				holder.checkTimeView.setText("出差:" + data.getSumHour() + "天");
				// Follows the same rule as the outing case: A1 parses the string start and end
				// times, and other time types use the flow times.
				holder.lateTimeView.setText(formatMinutes(Integer.parseInt(data.getStartTime())) + " - "
						+ formatMinutes(Integer.parseInt(data.getEndTime())));
			} else {
				holder.checkTimeView.setText("出差:" + data.getSumHour() + "小时");
				holder.lateTimeView.setText(formatMinutes(data.getFlowStartTime()) + " - "
						+ formatMinutes(data.getFlowEndTime()));
			}
			holder.rootView.setBackgroundResource(R.drawable.bg_record_item_chuchai);
			break;

		case 9:// 漏打卡
			holder.numView.setVisibility(View.VISIBLE);
			// A sign-in or sign-out time of zero counts as a missing punch.
			if (data.getSignInTime() == 0 && data.getSignOutTime() == 0) {
				holder.numView.setText("上下班未打卡");
			} else {
				// At least one time is nonzero here. A zero sign-in selects the start-of-work
				// text; otherwise the end-of-work text is shown.
				if (data.getSignInTime() == 0) {
					holder.numView.setText("上班未打卡");
				} else {
					holder.numView.setText("下班未打卡");
				}
			}
			holder.rootView.setBackgroundResource(R.drawable.bg_record_item_loudaka);
			break;
		}
		
		// Runs after the switch for every type, so the department is set on every row.
		holder.infoLayout.setVisibility(View.VISIBLE);
		holder.departmentView.setText(data.getDepartmentId());
	}

	@Override
	protected void fillData(int position, SearchHolder holder, AttLogResponse data) {
		holder.nameView.setText(data.getChineseName());
		// The yyyyMMdd attendance date is reformatted with DateUtil's display pattern, and the
		// weekday is computed from the same string.
		holder.dateView.setText(DateUtil.formatDate(data.getAttDate(), "yyyyMMdd", DateUtil.DISPLAY_DATE_PATTERN));
		holder.weekView.setText(DateUtil.getWeekDay(data.getAttDate(), "yyyyMMdd"));
	}
}
