package com.lorrovia.attendance.adapter.holder;

import android.widget.TextView;

/**
 * 标题和值对应的视图持有者
 */
public class PairTextHolder {

    /** 标题 */
    public TextView titleView;
    /** 值 */
    public TextView valueView;
}
