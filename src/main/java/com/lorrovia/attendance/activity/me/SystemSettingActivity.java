/*
 * Shows the system settings menu as a list built from a string-array resource, and answers taps on
 * its first two rows with toasts. loadData fills the list through loadMenuItems, and onItemClick
 * dispatches by row position.
 */
package com.lorrovia.attendance.activity.me;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.activity.BaseActivity;
import com.lorrovia.attendance.adapter.MenuAdapter;
import com.lorrovia.attendance.bean.MenuInfo;
import com.lorrovia.attendance.util.ToastUtil;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统设置
 *
 */
public class SystemSettingActivity extends BaseActivity {

	@ViewInject(R.id.listview)
	ListView listView;

	/**
	 * Each string in system_setting_texts becomes one MenuInfo in the same order, so a row's
	 * position matches its index in the array; onItemClick relies on this.
	 */
	private void loadMenuItems() {
		String[] menus = getResources().getStringArray(
				R.array.system_setting_texts);
		int size = menus.length;
		List<MenuInfo> list = new ArrayList<MenuInfo>();
		for (int i = 0; i < size; i++) {
			MenuInfo menu = new MenuInfo(menus[i]);
			list.add(menu);
		}
		listView.setAdapter(new MenuAdapter(activity, list));
	}

	@Override
	public void setupLayout() {
		setContentView(R.layout.activity_system_setting);
	}

	@Override
	public void initView() {
		super.setTitleRes(R.string.text_sys_setting);
	}

	@Override
	public void loadData() {
		loadMenuItems();
	}

	@Override
	public void initData() {

	}

	@OnItemClick(R.id.listview)
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// Positions beyond 1 do nothing.
		switch (position) {
		case 0: // 版本更新
			ToastUtil.show(activity, "版本更新");

			break;
		case 1: // 联系我们
			ToastUtil.show(activity, "联系我们");
			break;
		}
	}
}
