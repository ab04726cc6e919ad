package com.lorrovia.attendance.bean.response;

/**
 * 原始考勤记录
 */
public class OriginalAttLogResponse {
}
