package com.lorrovia.attendance.bean.param;

/**
 * 原始考勤记录查询
 */
public class OriginalAttLogRequest {
}
