package com.lorrovia.attendance.adapter.holder;

import android.widget.TextView;

/**
 * 两个文字项对应的视图持有者
 */
public class TwoTextHolder {

    /** 标题 */
    public TextView titleView;
    /** 值，显示详细信息 */
    public TextView valueView;
}
