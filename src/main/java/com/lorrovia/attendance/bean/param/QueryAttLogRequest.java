package com.lorrovia.attendance.bean.param;

/**
 * 考勤记录查询
 */
public class QueryAttLogRequest {
}
