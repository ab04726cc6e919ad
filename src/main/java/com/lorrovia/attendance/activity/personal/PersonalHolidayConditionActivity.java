/*
 * Second step of the holiday lookup: the leave code from the previous screen sets the two button
 * labels and picks which detail activity to open, and a button tap adds a month selector to that
 * prepared intent and starts it.
 */
package com.lorrovia.attendance.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.activity.BaseActivity;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 假期的条件
 * 
 */
public class PersonalHolidayConditionActivity extends BaseActivity {

	@Override
	public void setupLayout() {
		setContentView(R.layout.activity_personal_holiday_condition);
	}

	@Override
	public void loadData() {
	}

	@ViewInject(R.id.btn_annual_leave_month) Button thisMonthButton;
	@ViewInject(R.id.btn_annual_leave_last_month) Button lastMonthButton;
	//声明成员变量
	private int leaveType;
	/**
	 * Built once in initView and reused on every click; putExtra overwrites the same key, so a
	 * later tap replaces the earlier month value.
	 */
	private Intent detailIntent;
	
	@Override
	public void initView() {
		super.setTitleRes(R.string.search);
		//通过传递的数据，区别是点击哪一项进入到当前界面
		leaveType = getIntent().getExtras().getInt("TYPE_PERSONALHOLIDAYCONDITION");
		// Only codes 1 to 3 are handled; any other code leaves detailIntent null, so the month
		// buttons rely on one of them.
		if(leaveType == 1){
			thisMonthButton.setText("本月年假余额");
			lastMonthButton.setText("上月年假余额");
			detailIntent  = new Intent(this, AnnualLeaveDetailActivity.class);
		}else if(leaveType == 2){
			thisMonthButton.setText("本月病假余额");
			lastMonthButton.setText("上月病假余额");
			detailIntent  = new Intent(this, SickLeaveDetailActivity.class);
		}else if(leaveType == 3){
			thisMonthButton.setText("本月补休余额");
			lastMonthButton.setText("上月补休余额");
			detailIntent  = new Intent(this, FillRestDetailActivity.class);
		}
	}
	
	@OnClick({R.id.btn_annual_leave_month,R.id.btn_annual_leave_last_month})
	public void clickAnnualLeaveMonth(View view){
		switch (view.getId()) {
		case R.id.btn_annual_leave_month:
			// 1 asks for this month's balance and 2 for last month's.
			detailIntent.putExtra("TYPE_PERSONALHOLIDAYCONDITION_MONTH", 1);
			break;
		case R.id.btn_annual_leave_last_month:
			detailIntent.putExtra("TYPE_PERSONALHOLIDAYCONDITION_MONTH", 2);
			break;
		}
		startActivity(detailIntent);
		
	}
}
