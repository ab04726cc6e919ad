/*
 * Menu reached after a department has been saved by DepartmentClassifyActivity or
 * DepartmentSearchActivity. It only chooses the next screen and the fixed mode extra for it.
 */
package com.lorrovia.attendance.activity.manager;

import android.content.Intent;
import android.view.View;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.activity.BaseActivity;
import com.lorrovia.attendance.activity.personal.ApplyRecordActivity;
import com.lorrovia.attendance.activity.personal.AttendanceClassifyActivity;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class DepartmentDetailClassifyActivity extends BaseActivity {

	/**
	 * Only these three ids are bound to the handler, so each click matches a case and sets intent.
	 */
	@OnClick({ R.id.layout_open_record, R.id.layout_detail, R.id.layout_apply_detal })
	public void clickMenuItem(View view) {
		Intent intent = null;
		switch (view.getId()) {
		case R.id.layout_open_record:
			intent = new Intent(activity, DepartmentSearchRangeActivity.class);
			// Mode 1 sends preset ranges to OpenRecordActivity and sends custom queries to mode 5
			// of AttendanceSearchCustomActivity.
			intent.putExtra("TYPE_DEPARTMENTSEARCHRANGE", 1);
			break;
		case R.id.layout_detail:
			intent = new Intent(activity, AttendanceClassifyActivity.class);
			intent.putExtra("TYPE_ATTENDANCECLASSIFY", 2);
			break;

		case R.id.layout_apply_detal:
			intent = new Intent(activity, ApplyRecordActivity.class);
			intent.putExtra("type_ApplyRecordActivity", 3);
			break;
		}
		startActivity(intent);
	}

	@Override
	public void setupLayout() {
		setContentView(R.layout.activity_department_detail_classify);
	}

	@Override
	public void initView() {
		super.setTitleRes(R.string.search);
	}

	@Override
	public void loadData() {

	}

}
