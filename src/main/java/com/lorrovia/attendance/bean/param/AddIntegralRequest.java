package com.lorrovia.attendance.bean.param;

/**
 * 添加积分请求
 */
public class AddIntegralRequest {
}
