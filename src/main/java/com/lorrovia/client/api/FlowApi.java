/*
 * Declares the leave and approval-flow calls. These create, approve and cancel a flow; read paged
 * flow lists and a single flow by id; and read leave types and balances.
 */
package com.lorrovia.client.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.param.FlowCancelRequest;
import com.lorrovia.attendance.bean.param.FlowCheckRequest;
import com.lorrovia.attendance.bean.param.FlowCreateRequest;
import com.lorrovia.attendance.bean.param.LeaveBalanceRequest;
import com.lorrovia.attendance.bean.param.QueryFlowInfoRequest;
import com.lorrovia.attendance.bean.param.QueryLastCheckFlowRequest;
import com.lorrovia.attendance.bean.response.CompensatedBalanceResponse;
import com.lorrovia.attendance.bean.response.FlowInfoResponse;
import com.lorrovia.attendance.bean.response.LeaveBalanceResponse;
import com.lorrovia.attendance.bean.response.LeaveTypeResponse;

/**
 * 请假与审批流程接口
 */
public interface FlowApi {
    WSData<String> cancelFlow(FlowCancelRequest requestParam);

    WSData<String> checkFlow(FlowCheckRequest requestParam);

    WSData<String> createFlow(FlowCreateRequest requestParam);

    /**
     * This call and getCompensatedBalance both take a LeaveBalanceRequest; they differ only in the
     * response type.
     */
    WSData<LeaveBalanceResponse> getLeaveBalance(LeaveBalanceRequest requestParam);

    WSListData<FlowInfoResponse> getPagedFlows(QueryFlowInfoRequest requestParam, int pageIndex, int pageSize);

    /**
     * Pages with the same pageIndex and pageSize pair as getPagedFlows, but filters with a
     * QueryLastCheckFlowRequest.
     */
    WSListData<FlowInfoResponse> getPagedCheckFlows(QueryLastCheckFlowRequest requestParam, int pageIndex, int pageSize);

    /**
     * Leave types are fetched for a whole company id, with no paging.
     */
    WSListData<LeaveTypeResponse> getAllLeaveTypes(String companyId);

    WSData<CompensatedBalanceResponse> getCompensatedBalance(LeaveBalanceRequest requestParam);

    WSData<FlowInfoResponse> getFlowInfo(String flowId);
}
