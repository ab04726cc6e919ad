package com.lorrovia.attendance.bean.response;

/**
 * 假期余额
 */
public class LeaveBalanceResponse {
}
