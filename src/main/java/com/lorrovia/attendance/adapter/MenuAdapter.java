/*
 * Binds a list of MenuInfo items to rows of the personal portal layout, each row showing an icon
 * and a title. initViews looks up the holder's views, setupViews sizes the icon, and fillData
 * copies the item's icon resource and text into them. The LayoutListAdapter base class drives all
 * three hooks.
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

/**
 * 个人门户菜单列表适配器
 */
public class MenuAdapter extends LayoutListAdapter<MenuInfo, MenuItemHolder> {

    public MenuAdapter(Context context, List<MenuInfo> list) {
        super(context, R.layout.activity_personal_portal_item, list);
    }

    @Override
    protected MenuItemHolder createHolder() {
        return new MenuItemHolder();
    }

    @Override
    protected void initViews(int position, View view, MenuItemHolder holder) {
        holder.iconView = (ImageView) view.findViewById(R.id.img_icon);
        holder.titleView = (TextView) view.findViewById(R.id.tv_title);
    }

	@Override
	protected void setupViews(int position, MenuItemHolder holder, MenuInfo item)
    {
		// 图标边长为屏幕宽度的六分之一
		int width = ScreenUtil.getScreenWidth((Activity) getContext())/6;
		// The side is the screen width integer-divided by 6, so a 1080-pixel screen gives a 180 x
		// 180 icon. The cast above requires the adapter's context to be an Activity.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
		holder.iconView.setLayoutParams(lp);
	}

	@Override
    protected void fillData(int position, MenuItemHolder holder, MenuInfo item) {
        holder.iconView.setImageResource(item.getMenuIcon());
        holder.titleView.setText(item.getMenuText());
    }
}
