package com.lorrovia.attendance.bean.param;

/**
 * 撤销流程请求
 */
public class FlowCancelRequest {
}
