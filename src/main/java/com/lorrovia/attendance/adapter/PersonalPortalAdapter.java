/*
 * Shows menu entries as an icon and a title, giving each icon square layout params sized from the
 * screen width. The context passed to the constructor must be an Activity, because setupViews
 * casts it to one.
 */
package com.lorrovia.attendance.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.adapter.holder.MenuItemHolder;
import com.lorrovia.attendance.bean.MenuInfo;
import com.lorrovia.attendance.util.ScreenUtil;

import java.util.List;

public class PersonalPortalAdapter extends LayoutListAdapter<MenuInfo, MenuItemHolder> {

	public PersonalPortalAdapter(Context context, List<MenuInfo> list) {
		super(context, R.layout.activity_personal_portal_item, list);

	}

	@Override
	protected MenuItemHolder createHolder() {
		return new MenuItemHolder();
	}

	@Override
	protected void initViews(int position, View convertView, MenuItemHolder holder) {
		// The root of the row layout must be a LinearLayout, or this cast fails.
		holder.container = (LinearLayout) convertView;
		holder.iconView = (ImageView) convertView.findViewById(R.id.img_icon);
		holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
	}

	@Override
	protected void setupViews(int position, MenuItemHolder holder, MenuInfo data) {
		// 图标边长为屏幕宽度的六分之一
		int width = ScreenUtil.getScreenWidth((Activity) getContext());
		// Integer division drops any remainder, so a 1080-pixel-wide screen gives 180-by-180
		// icons.
		width = width / 6;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
		holder.iconView.setLayoutParams(params);
	}

	@Override
	protected void fillData(int position, MenuItemHolder holder, MenuInfo data) {
		holder.iconView.setImageResource(data.getMenuIcon());
		holder.titleView.setText(data.getMenuText());
	}

}
