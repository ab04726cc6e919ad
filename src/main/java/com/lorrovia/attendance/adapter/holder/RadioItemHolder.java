package com.lorrovia.attendance.adapter.holder;

import android.widget.RadioButton;
import android.widget.TextView;

/**
 * 选择列表项目对应的视图持有者
 */
public class RadioItemHolder {

    /** 标题 */
    public TextView titleView;
    /** 单选按钮  */
    public RadioButton radioButton;
}
