/*
 * Shows each province as a single title row, filled from the response's name. Nothing is
 * configured per position, so setupViews is left empty.
 */
package com.lorrovia.attendance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.adapter.holder.TitleViewHolder;
import com.lorrovia.attendance.bean.response.ProvinceResponse;

import java.util.List;

public class ProvinceAdapter extends LayoutListAdapter<ProvinceResponse, TitleViewHolder>{

	public ProvinceAdapter(Context context, List<ProvinceResponse> list) {
		// The row layout must contain a tv_title TextView, otherwise fillData would call setText
		// on a null view.
		super(context, R.layout.activity_add_place_item, list);
	}

	@Override
	protected TitleViewHolder createHolder() {
		return new TitleViewHolder();
	}

	@Override
	protected void initViews(int position, View convertView, TitleViewHolder holder) {
		holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
		holder.contentView = convertView.findViewById(R.id.view);
	}

	@Override
	protected void setupViews(int position, TitleViewHolder holder, ProvinceResponse data) {
	}

	@Override
	protected void fillData(int position, TitleViewHolder holder, ProvinceResponse data) {
		holder.titleView.setText(data.getName());
	}

}
