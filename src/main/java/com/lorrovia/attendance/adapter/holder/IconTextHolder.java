package com.lorrovia.attendance.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 图标和文字项对应的视图持有者
 */
public class IconTextHolder {

    /** 图标 */
    public ImageView iconView;
    /** 标题 */
    public TextView textView;
}
