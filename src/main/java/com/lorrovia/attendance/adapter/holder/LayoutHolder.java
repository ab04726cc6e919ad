package com.lorrovia.attendance.adapter.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 视图分项对应的视图持有者
 */
public class LayoutHolder {

    /** 容器/布局 */
    public LinearLayout container;
    /** 标签,用于表示Label或名称之类的类容 */
    public TextView labelView;
    /** 值,显示详细信息 */
    public TextView valueView;
}
