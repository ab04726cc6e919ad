package com.lorrovia.attendance.bean.param;

/**
 * 消息查询
 */
public class QueryMessageRequest {
}
