package com.lorrovia.attendance.bean.response;

/**
 * 补休余额
 */
public class CompensatedBalanceResponse {
}
