/*
 * Date picker screen whose OK button packs the picked day into a result intent and closes through
 * ActivityStack.
 */
package com.lorrovia.attendance.activity;

import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.common.ActivityStack;
import com.lorrovia.attendance.util.DateUtil;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Calendar;

/**
 * 选择日期: 确定时以 "Date" 返回所选的日期 (DateUtil.format 的格式) 和 RESULT_OK; 返回则不带结果
 */
public class SelectDateActivity extends BaseActivity {

	@ViewInject(R.id.date_picker) DatePicker datePicker;

	@Override
	public void setupLayout() {
		setContentView(R.layout.activity_select_date);
	}

	@Override
	public void initView() {
		setTitleText(getTitle().toString());
	}

	@Override
	public void loadData() {
	}

	@OnClick(R.id.btn_ok)
	public void clickOk(View view) {
		final Calendar calendar = Calendar.getInstance();
		// DatePicker and Calendar both count months from 0, so the month passes through unchanged.
		// Only the date is set, so the time of day stays the current one.
		calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
		Intent data = new Intent();
		data.putExtra("Date", DateUtil.format(calendar::getTime));
		setResult(RESULT_OK, data);
		// Closes via ActivityStack rather than finish(). It runs after setResult, so the result is
		// in place before the screen goes.
		ActivityStack.getInstance().finishActivity(activity);
	}
}
