package com.lorrovia.attendance.adapter.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 菜单项对应的视图持有者
 */
public class MenuItemHolder {

    /** 图标 */
    public ImageView iconView;
    /** 标题 */
    public TextView titleView;
    
    /** 容器/布局 */
    public LinearLayout container;
}
