package com.lorrovia.attendance.adapter.holder;

import android.widget.TextView;

/**
 * 四个文字项对应的视图持有者
 */
public class FourTextHolder {

    /** 第1个文字 */
    public TextView firstView;
    /** 第2个文字 */
    public TextView secondView;
    /** 第3个文字 */
    public TextView thirdView;
    /** 第4个文字 */
    public TextView fourthView;
}
