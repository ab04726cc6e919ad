package com.lorrovia.attendance.bean.param;

/**
 * 考勤汇总查询
 */
public class SummaryAttLogRequest {
}
