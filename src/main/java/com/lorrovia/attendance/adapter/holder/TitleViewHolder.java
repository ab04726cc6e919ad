package com.lorrovia.attendance.adapter.holder;

import android.view.View;
import android.widget.TextView;

/**
 * 分项对应的视图持有者
 */
public class TitleViewHolder {

    /** 内容项 */
    public View contentView;
    /** 标题 */
    public TextView titleView;
}
