package com.lorrovia.attendance.bean.param;

/**
 * 假期余额请求
 */
public class LeaveBalanceRequest {
}
