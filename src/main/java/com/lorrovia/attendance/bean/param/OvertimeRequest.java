package com.lorrovia.attendance.bean.param;

/**
 * 加班申请请求
 */
public class OvertimeRequest {
}
