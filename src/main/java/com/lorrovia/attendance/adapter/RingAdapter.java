/*
 * Shows ring choices as rows with a title and a radio button. At most one row is checked: the row
 * whose position equals selectedIndex.
 */
package com.lorrovia.attendance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.adapter.holder.RadioItemHolder;

import java.util.List;

public class RingAdapter extends LayoutListAdapter<String, RadioItemHolder>{
	
	private int selectedIndex;
	/**
	 * The list is raw-typed but is read as strings. An index outside the list leaves every radio
	 * unchecked; -1 is one example.
	 */
	public RingAdapter(Context context,int defaultIndex,List list) {
		super(context, R.layout.list_item_ring, list);
		selectedIndex = defaultIndex;
	}

	@Override
	protected RadioItemHolder createHolder() {
		return new RadioItemHolder();
	}
	
	public void setSelectedIndex(int selectedIndex){
		this.selectedIndex = selectedIndex;
		// Redraws every row, so the previously checked radio is cleared and the new one is
		// checked.
		notifyDataSetChanged();
	}

	@Override
	protected void initViews(int position, View convertView, RadioItemHolder holder) {
		holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
		holder.radioButton = (RadioButton) convertView.findViewById(R.id.rb_default);
	}

	@Override
	protected void setupViews(int position, RadioItemHolder holder, String data) {
	}

	@Override
	protected void fillData(int position, RadioItemHolder holder, String data) {
		holder.titleView.setText(data);
		holder.radioButton.setChecked(selectedIndex == position);
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}
	
	

}
