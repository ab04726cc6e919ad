package com.lorrovia.attendance.adapter.holder;

import android.widget.TextView;

/**
 * 三个文字项对应的视图持有者
 */
public class ThreeTextHolder {

    /** 左边文字 */
    public TextView leftView;
    /** 中间文字 */
    public TextView centerView;
    /** 右边文字 */
    public TextView rightView;
}
