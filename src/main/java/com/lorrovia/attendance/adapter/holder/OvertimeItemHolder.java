package com.lorrovia.attendance.adapter.holder;

import android.widget.TextView;

/**
 * 加班明细项对应的视图持有者
 */
public class OvertimeItemHolder {

    /** 日期 */
    public TextView dateView;
    /** 类型 */
    public TextView typeView;
    /** 时间 */
    public TextView timeView;
    /** 合计 */
    public TextView totalView;
    /** 加班事由 */
    public TextView remarkView;
}
