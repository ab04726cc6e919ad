package com.lorrovia.attendance.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.lorrovia.attendance.view.CustomListView;
import com.lorrovia.attendance.view.ExpandableLayoutItem;

/**
 * 复合分项对应的视图持有者
 */
public class ExpandableItemHolder {

    /** 内容项 */
    public ExpandableLayoutItem expandLayout;
    /** 标题 */
    public TextView titleView;
    /** 列表详情 */
    public CustomListView listView;
    /** 值,显示详细信息 */
    public TextView valueView;
    /** 分割线  */
    public View divider;
}
