package com.lorrovia.attendance.bean.response;

/**
 * 考勤汇总
 */
public class SummaryAttLogResponse {
}
