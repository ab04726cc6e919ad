package com.lorrovia.attendance.adapter.holder;

import android.widget.TextView;

/**
 * 纯文字项对应的视图持有者
 */
public class TextOnlyHolder {

    /** 文本 */
    public TextView textView;
}
