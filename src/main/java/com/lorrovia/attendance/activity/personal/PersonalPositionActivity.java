/*
 * Lets the user pick a day and opens PersonalPositionDetailActivity for it, always passing the day
 * under the "Date" extra. Three buttons send today, yesterday or the day before; the custom path
 * fills dateText from SelectDateActivity and sends whatever the field holds when search is tapped.
 */
package com.lorrovia.attendance.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.activity.BaseActivity;
import com.lorrovia.attendance.activity.SelectDateActivity;
import com.lorrovia.attendance.util.DateUtil;
import com.lorrovia.attendance.util.ToastUtil;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 个人位置信息
 * 
 */
public class PersonalPositionActivity extends BaseActivity {

	@ViewInject(R.id.tv_custom_date) TextView dateText;
	
	@Override
	public void setupLayout() {
		setContentView(R.layout.activity_personal_position);
	}

	@Override
	public void initView() {
		super.setTitleRes(R.string.search);
		// The field starts on today's date, so search works without first opening the date picker.
		dateText.setText(DateUtil.format(DateUtil.now));
	}

	@Override
	public void loadData() {
	}

	@OnClick(R.id.btn_today)
	public void clickToday(View view) {
		Intent intent = new Intent(PersonalPositionActivity.this, PersonalPositionDetailActivity.class);
		intent.putExtra("Date", DateUtil.format(DateUtil.now));
		startActivity(intent);
	}

	@OnClick(R.id.btn_yesterday)
	public void clickYesterday(View view) {
		Intent intent = new Intent(PersonalPositionActivity.this, PersonalPositionDetailActivity.class);
		// addDays with -1 and -2 steps back one and two days from now.
		intent.putExtra("Date", DateUtil.addDays(-1, DateUtil.now));
		startActivity(intent);
	}

	@OnClick(R.id.btn_before_yesterday)
	public void clickBeforeYesterday(View view) {
		Intent intent = new Intent(PersonalPositionActivity.this, PersonalPositionDetailActivity.class);
		intent.putExtra("Date", DateUtil.addDays(-2, DateUtil.now));
		startActivity(intent);
	}

	@OnClick(R.id.btn_select_date)
	public void clickSelectDate(View view) {
		Intent intent = new Intent(PersonalPositionActivity.this, SelectDateActivity.class);
		// Request code 0 is not checked in onActivityResult; any RESULT_OK result is taken as a
		// date pick.
		startActivityForResult(intent, 0);
	}

	@OnClick(R.id.btn_search)
	public void clickCustomDate(View view) {
		String date = dateText.getText().toString();
		// Because the field starts filled, this only fires if a returned result left it empty.
		if (TextUtils.isEmpty(date)) {
			ToastUtil.show(activity, "请选择日期");
			return;
		}
		Intent intent = new Intent(PersonalPositionActivity.this, PersonalPositionDetailActivity.class);
		intent.putExtra("Date", date);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// An RESULT_OK result must carry extras with a Date string; a cancelled pick keeps the
			// previous text.
			dateText.setText(data.getExtras().getString("Date"));
		}
	}

}
