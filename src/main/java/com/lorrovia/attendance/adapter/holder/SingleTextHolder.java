package com.lorrovia.attendance.adapter.holder;

import android.widget.TextView;

/**
 * 单个文字项对应的视图持有者
 */
public class SingleTextHolder {

    /** 文本 */
    public TextView textView;
}
