package com.lorrovia.attendance.adapter.holder;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * 带选框的列表项对应的视图持有者
 */
public class CheckItemHolder {

    /** 名称 */
    public TextView nameView;
    /** 值 */
    public TextView valueView;
    /** 选框  */
    public CheckBox checkBox;
}
