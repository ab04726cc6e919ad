package com.lorrovia.attendance.bean.response;

/**
 * 流程信息
 */
public class FlowInfoResponse {
}
