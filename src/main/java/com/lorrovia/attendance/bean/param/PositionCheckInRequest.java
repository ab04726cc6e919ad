package com.lorrovia.attendance.bean.param;

/**
 * 位置签到请求
 */
public class PositionCheckInRequest {
}
