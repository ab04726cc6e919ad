package com.lorrovia.attendance.bean.response;

/**
 * 位置签到结果
 */
public class PositionCheckInResponse {
}
