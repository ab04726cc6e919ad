/*
 * Shows DepartmentResponse items in rows inflated from list_textview_item, using the
 * LayoutListAdapter flow. The holder's single text view is looked up once for each inflated row,
 * and it is set to the department name each time the row is shown.
 */
package com.lorrovia.attendance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.adapter.holder.SingleTextHolder;
import com.lorrovia.attendance.bean.response.DepartmentResponse;

import java.util.List;

/**
 * 部门列表: 每行显示部门名称
 */
public class DepartmentAdapter extends LayoutListAdapter<DepartmentResponse, SingleTextHolder> {

	public DepartmentAdapter(Context context, List<DepartmentResponse> list) {
		super(context, R.layout.list_textview_item, list);
	}

	@Override
	protected SingleTextHolder createHolder() {
		return new SingleTextHolder();
	}

	@Override
	protected void initViews(int position, View convertView, SingleTextHolder holder) {
		// tv_title must exist in list_textview_item; otherwise textView stays null and fillData
		// throws.
		holder.textView = (TextView) convertView.findViewById(R.id.tv_title);
	}

	@Override
	protected void fillData(int position, SingleTextHolder holder, DepartmentResponse data) {
		holder.textView.setText(data.getName());
	}
}
