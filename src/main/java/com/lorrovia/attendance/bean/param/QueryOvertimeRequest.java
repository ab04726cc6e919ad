package com.lorrovia.attendance.bean.param;

/**
 * 加班记录查询
 */
public class QueryOvertimeRequest {
}
