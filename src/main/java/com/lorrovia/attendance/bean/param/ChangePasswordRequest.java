package com.lorrovia.attendance.bean.param;

/**
 * 修改密码请求
 */
public class ChangePasswordRequest {
}
