package com.lorrovia.attendance.bean.param;

/**
 * 意见反馈请求
 */
public class FeedbackRequest {
}
