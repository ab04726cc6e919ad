package com.lorrovia.attendance.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 状态项对应的视图持有者
 */
public class StatusItemHolder {

    /** 图标项 */
    public ImageView iconView;
    /** 标题 */
    public TextView titleView;
    /** 副标题 */
    public TextView subtitleView;
    /** 状态 */
    public TextView statusView;
    /** 备注 */
    public TextView remarkView;
}
