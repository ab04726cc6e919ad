package com.lorrovia.attendance.adapter.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 考勤记录查询项对应的视图持有者
 */
public class SearchHolder {

    /** 整行布局 */
    public LinearLayout rootView;
    /** 日期 */
    public TextView dateView;
    /** 星期 */
    public TextView weekView;
    /** 天数/时长 */
    public TextView numView;
    /** 时间布局 */
    public LinearLayout minLayout;
    /** 打卡时间 */
    public TextView checkTimeView;
    /** 迟到/早退时长 */
    public TextView lateTimeView;
    /** 人员信息布局 */
    public LinearLayout infoLayout;
    /** 部门 */
    public TextView departmentView;
    /** 姓名 */
    public TextView nameView;
}
