/*
 * Shared base for title-only screens: one common layout, the activity's label as title, and
 * nothing to load.
 */
package com.lorrovia.attendance.activity;

import com.lorrovia.attendance.R;

/**
 * 只有标题栏的页面: 标题取自清单中该页面的label
 */
public class PlainActivity extends BaseActivity {

	@Override
	public void setupLayout() {
		setContentView(R.layout.activity_plain);
	}

	@Override
	public void initView() {
		setTitleText(getTitle().toString());
	}

	@Override
	public void loadData() {}
}
