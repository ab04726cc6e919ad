/*
 * Shows employees in rows inflated from list_item_employee, using the LayoutListAdapter flow. The
 * two text views of each inflated row are looked up once, then refilled with the employee code and
 * Chinese name whenever the row is reused for another item.
 */
package com.lorrovia.attendance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.adapter.holder.TwoTextHolder;
import com.lorrovia.attendance.bean.response.EmployeeResponse;

import java.util.List;

/**
 * 员工列表: 每行显示工号和姓名
 */
public class EmployeeAdapter extends LayoutListAdapter<EmployeeResponse, TwoTextHolder> {

	public EmployeeAdapter(Context context, List<EmployeeResponse> list) {
		super(context, R.layout.list_item_employee, list);
	}

	@Override
	protected TwoTextHolder createHolder() {
		return new TwoTextHolder();
	}

	@Override
	protected void initViews(int position, View convertView, TwoTextHolder holder) {
		// The shared TwoTextHolder's title slot holds the code and its value slot holds the name.
		holder.titleView = (TextView) convertView.findViewById(R.id.tv_employee_code);
		holder.valueView = (TextView) convertView.findViewById(R.id.tv_employee_name);
	}

	@Override
	protected void fillData(int position, TwoTextHolder holder, EmployeeResponse data) {
		holder.titleView.setText(data.getEmployeeCode());
		holder.valueView.setText(data.getChineseName());
	}
}
