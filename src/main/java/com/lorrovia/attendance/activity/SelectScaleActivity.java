/*
 * Lists the company_scales string array and returns the tapped entry's text and position to the
 * caller, then closes.
 */
package com.lorrovia.attendance.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.lorrovia.attendance.R;
import com.lorrovia.attendance.adapter.TextAdapter;

import java.util.Arrays;

/**
 * 选择企业规模: 点选的一项以 "text" 和 "index" 返回
 */
public class SelectScaleActivity extends BaseActivity {

	@ViewInject(R.id.listview)
	ListView listView;

	/**
	 * Kept after initView so a click position maps back to the same array the adapter shows.
	 */
	private String[] scales;

	@Override
	public void setupLayout() {
		setContentView(R.layout.activity_select_scale);
	}

	@Override
	public void initView() {
		setTitleText(getTitle().toString());
		scales = getResources().getStringArray(R.array.company_scales);
		listView.setAdapter(new TextAdapter(this, Arrays.asList(scales)));
	}

	@Override
	public void loadData() {
	}

	@OnItemClick(R.id.listview)
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent data = new Intent();
		// The adapter lists scales in array order, so position is also the array index: tapping
		// the third row returns its text and index 2.
		data.putExtra("text", scales[position]);
		data.putExtra("index", position);
		setResult(RESULT_OK, data);
		finish();
	}
}
