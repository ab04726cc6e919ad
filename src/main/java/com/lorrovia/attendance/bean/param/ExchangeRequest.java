package com.lorrovia.attendance.bean.param;

/**
 * 兑换奖品请求
 */
public class ExchangeRequest {
}
