/*
 * Lets the user pick annual leave, sick leave or fill rest and opens
 * PersonalHolidayConditionActivity with that choice.
 */
package com.lorrovia.attendance.activity.personal;

import android.content.Intent;
import android.view.View;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.activity.BaseActivity;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 我的假期
 * 
 */
public class PersonalHolidayActivity extends BaseActivity {

	@Override
	public void setupLayout() {
		setContentView(R.layout.activity_personal_holiday);
	}

	@Override
	public void initView() {
		super.setTitleRes(R.string.search);
	}

	@Override
	public void loadData() {
	}

	@OnClick({ R.id.btn_annual_leave, R.id.btn_sick_leave, R.id.btn_fill_rest })
	public void clickLeaveType(View view) {
		Intent intent = new Intent(this, PersonalHolidayConditionActivity.class);
		// Each button maps to the code the next screen reads as TYPE_PERSONALHOLIDAYCONDITION:
		// annual leave 1, sick leave 2, fill rest 3.
		switch (view.getId()) {
		case R.id.btn_annual_leave:
			intent.putExtra("TYPE_PERSONALHOLIDAYCONDITION", 1);
			break;
		case R.id.btn_sick_leave:
			intent.putExtra("TYPE_PERSONALHOLIDAYCONDITION", 2);
			break;
		case R.id.btn_fill_rest:
			intent.putExtra("TYPE_PERSONALHOLIDAYCONDITION", 3);
			break;
		}
		startActivity(intent);
	}
}
