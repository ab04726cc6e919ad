package com.lorrovia.attendance.bean.param;

/**
 * 待审批流程查询
 */
public class QueryLastCheckFlowRequest {
}
