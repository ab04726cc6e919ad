package com.lorrovia.attendance.bean.param;

/**
 * 更新云用户请求
 */
public class UpdateUserRequest {
}
