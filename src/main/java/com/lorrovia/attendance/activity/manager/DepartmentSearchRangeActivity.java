/*
 * Date-range picker that forwards to a result screen chosen by rangeType. The six preset buttons
 * compute a start and an end with DateUtil and send them as TYPE_RANGE_START and TYPE_RANGE_END.
 * The custom button opens AttendanceSearchCustomActivity with a mode number derived from
 * rangeType. recordType and applyType are only passed through, for rangeType 2 and 3.
 */
package com.lorrovia.attendance.activity.manager;

import android.content.Intent;
import android.view.View;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.activity.BaseActivity;
import com.lorrovia.attendance.activity.personal.AttendanceSearchCustomActivity;
import com.lorrovia.attendance.activity.personal.OpenRecordActivity;
import com.lorrovia.attendance.activity.personal.PersonalApplyActivity;
import com.lorrovia.attendance.activity.personal.PersonalRecordActivity;
import com.lorrovia.attendance.activity.personal.PersonalSummaryActivity;
import com.lorrovia.attendance.util.DateUtil;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class DepartmentSearchRangeActivity extends BaseActivity {

	private int recordType;
	private int applyType;

	@Override
	public void setupLayout() {
		setContentView(R.layout.activity_department_search_range);
	}

	/**
	 * Values from TYPE_DEPARTMENTSEARCHRANGE: 1 is open records, 2 personal records, 3 personal
	 * applications, and 4 and 5 are the summary.
	 */
	private int rangeType;

	@Override
	public void initView() {
		super.setTitleRes(R.string.search);
		// Callers in this package pass 1, 4 or 5.
		rangeType = getIntent().getExtras().getInt("TYPE_DEPARTMENTSEARCHRANGE");
		// These two extras are optional. Bundle.getInt returns 0 when a key is absent, and any
		// exception leaves both fields at their default of 0.
		try {
			recordType = getIntent().getExtras().getInt("TYPE_PERSONALRECORD");
			applyType = getIntent().getExtras().getInt("TYPE_PERSONALAPPLY");
		} catch (Exception e) {
		}
	}

	@OnClick({ R.id.btn_today, R.id.btn_yesterday, R.id.btn_week, R.id.btn_last_week, R.id.btn_month,
			R.id.btn_last_month })
	public void clickPresetRange(View view) {
		Intent intent = null;
		switch (rangeType) {
		case 1:
			intent = new Intent(this, OpenRecordActivity.class);
			break;
		case 2:
			intent = new Intent(this, PersonalRecordActivity.class);
			intent.putExtra("TYPE_PERSONALRECORD", recordType);
			break;
		case 3:
			intent = new Intent(this, PersonalApplyActivity.class);
			intent.putExtra("TYPE_PERSONALAPPLY", applyType);
			break;
		case 4:
		case 5:
			intent = new Intent(this, PersonalSummaryActivity.class);
			break;
		}
		// The target screen is chosen first, then both ends of the range are added. Today and
		// yesterday use the same date for start and end; for example, btn_yesterday sends one day
		// before DateUtil.now for both.
		switch (view.getId()) {

		case R.id.btn_today:
			intent.putExtra("TYPE_RANGE_START", DateUtil.today(DateUtil.now));
			intent.putExtra("TYPE_RANGE_END", DateUtil.today(DateUtil.now));
			break;
		case R.id.btn_yesterday:
			intent.putExtra("TYPE_RANGE_START", DateUtil.offsetDays(-1, DateUtil.now));
			intent.putExtra("TYPE_RANGE_END", DateUtil.offsetDays(-1, DateUtil.now));
			break;
		case R.id.btn_week:
			intent.putExtra("TYPE_RANGE_START", DateUtil.weekStart(DateUtil.now));
			intent.putExtra("TYPE_RANGE_END", DateUtil.weekEnd(DateUtil.now));
			break;
		case R.id.btn_last_week:
			intent.putExtra("TYPE_RANGE_START", DateUtil.lastWeekStart(DateUtil.now));
			intent.putExtra("TYPE_RANGE_END", DateUtil.lastWeekEnd(DateUtil.now));
			break;
		case R.id.btn_month:
			intent.putExtra("TYPE_RANGE_START", DateUtil.monthStart(DateUtil.now));
			intent.putExtra("TYPE_RANGE_END", DateUtil.monthEnd(DateUtil.now));
			break;
		case R.id.btn_last_month:
			intent.putExtra("TYPE_RANGE_START", DateUtil.lastMonthStart(DateUtil.now));
			intent.putExtra("TYPE_RANGE_END", DateUtil.lastMonthEnd(DateUtil.now));
			break;
		}
		startActivity(intent);
	}

	@OnClick(R.id.btn_custom_query)
	public void clickCustomQuery(View view) {
		Intent intent = new Intent(this, AttendanceSearchCustomActivity.class);

		// Custom query mode numbers: rangeType 1 maps to 5, 2 to 6, 3 to 7, and both 4 and 5 map
		// to 4. The record and apply types go along for 2 and 3.
		switch (rangeType) {
		case 1:
			intent.putExtra("TYPE_ATTENDANCESEARCHCUSTOM", 5);
			break;
		case 2:
			intent.putExtra("TYPE_ATTENDANCESEARCHCUSTOM", 6);
			intent.putExtra("TYPE_PERSONALRECORD", recordType);
			break;
		case 3:
			intent.putExtra("TYPE_ATTENDANCESEARCHCUSTOM", 7);
			intent.putExtra("TYPE_PERSONALAPPLY", applyType);
			break;
		case 4:
		case 5:
			intent.putExtra("TYPE_ATTENDANCESEARCHCUSTOM", 4);
			break;
		}
		startActivity(intent);
	}

	@Override
	public void loadData() {

	}
}
