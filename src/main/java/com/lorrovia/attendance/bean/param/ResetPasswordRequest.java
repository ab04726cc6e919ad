package com.lorrovia.attendance.bean.param;

/**
 * 找回密码请求
 */
public class ResetPasswordRequest {
}
