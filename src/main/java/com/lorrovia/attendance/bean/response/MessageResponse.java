package com.lorrovia.attendance.bean.response;

/**
 * 消息
 */
public class MessageResponse {
}
