package com.lorrovia.attendance.bean.response;

/**
 * 假期类型
 */
public class LeaveTypeResponse {
}
