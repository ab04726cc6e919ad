package com.lorrovia.attendance.adapter.holder;

import android.widget.TextView;

/**
 * 三列文字项对应的视图持有者
 */
public class ThreeColumnHolder {

    /** 左边的列 */
    public TextView leftView;
    /** 中间的列 */
    public TextView middleView;
    /** 右边的列 */
    public TextView rightView;
}
