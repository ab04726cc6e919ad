package com.lorrovia.attendance.bean.response;

/**
 * 奖品
 */
public class PrizeResponse {
}
