package com.lorrovia.attendance.bean.param;

/**
 * 审批流程请求
 */
public class FlowCheckRequest {
}
