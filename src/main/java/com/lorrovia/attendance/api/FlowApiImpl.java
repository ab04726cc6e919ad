/*
 * Wraps the approval-flow endpoints on the Flow/ path: creating, checking and cancelling a flow,
 * reading leave and compensated balances, and listing flows. Calls that take a request object send
 * it as a post body, and calls keyed by one id send a get with a single-entry name/value map. The
 * two paged list methods add pageIndex and pageSize as params through the inherited pagerParams.
 * Each method builds a new ApiRequest and pairs it with a TypeToken subclass that tells the
 * inherited get or post which generic wrapper to parse into. A new endpoint therefore needs its
 * own path, choice of get or post, and token class.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.client.api.FlowApi;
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
import com.lorrovia.attendance.http.ApiClient;
import com.lorrovia.attendance.http.ApiRequest;

import java.util.HashMap;
import java.util.Map;

public class FlowApiImpl extends ApiClient implements FlowApi {
    /**
     * The reply is a WSData holding a plain string rather than a response bean. Check and create
     * below read their replies the same way, each through its own token class.
     */
    @Override
    public WSData<String> cancelFlow(FlowCancelRequest requestParam) {
        ApiRequest request = new ApiRequest();
        request.setPath("Flow/FlowCancel");
        request.setBody(requestParam);
        return post(request, new FlowCancelResultType());
    }

    @Override
    public WSData<String> checkFlow(FlowCheckRequest requestParam) {
        ApiRequest request = new ApiRequest();
        request.setPath("Flow/CheckFlow");
        request.setBody(requestParam);
        return post(request, new FlowCheckResultType());
    }

    @Override
    public WSData<String> createFlow(FlowCreateRequest requestParam) {
        ApiRequest request = new ApiRequest();
        request.setPath("Flow/FlowCreate");
        request.setBody(requestParam);
        return post(request, new FlowCreateResultType());
    }

    @Override
    public WSData<LeaveBalanceResponse> getLeaveBalance(LeaveBalanceRequest requestParam) {
        ApiRequest request = new ApiRequest();
        request.setPath("Flow/LeaveBalance");
        request.setBody(requestParam);
        return post(request, new LeaveBalanceType());
    }

    @Override
    public WSListData<FlowInfoResponse> getPagedFlows(QueryFlowInfoRequest requestParam, int pageIndex, int pageSize) {
        ApiRequest request = new ApiRequest();
        request.setPath("Flow/PagedFlows");
        request.setBody(requestParam);
        request.setParams(pagerParams(pageIndex, pageSize));
        return post(request, new FlowInfoListType());
    }

    /**
     * Same element type as getPagedFlows, but parsed through its own token class,
     * PagedFlowCheckListType.
     */
    @Override
    public WSListData<FlowInfoResponse> getPagedCheckFlows(QueryLastCheckFlowRequest requestParam, int pageIndex, int pageSize) {
        ApiRequest request = new ApiRequest();
        request.setPath("Flow/PagedCheckFlows");
        request.setBody(requestParam);
        request.setParams(pagerParams(pageIndex, pageSize));
        return post(request, new PagedFlowCheckListType());
    }

    /**
     * The map key companyId is the parameter name sent with the get. A null id is still put into
     * the map, since HashMap accepts null values.
     */
    @Override
    public WSListData<LeaveTypeResponse> getAllLeaveTypes(String companyId) {
        ApiRequest request = new ApiRequest();
        request.setPath("Flow/GetAllLeaveType");
        Map<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        request.setParams(params);
        return get(request, new LeaveTypeListType());
    }

    /**
     * Takes the same LeaveBalanceRequest as getLeaveBalance, but posts to a different path and
     * reads a CompensatedBalanceResponse.
     */
    @Override
    public WSData<CompensatedBalanceResponse> getCompensatedBalance(LeaveBalanceRequest requestParam) {
        ApiRequest request = new ApiRequest();
        request.setPath("Flow/CompensatedBalance");
        request.setBody(requestParam);
        return post(request, new CompensatedBalanceType());
    }

    @Override
    public WSData<FlowInfoResponse> getFlowInfo(String flowId) {
        ApiRequest request = new ApiRequest();
        request.setPath("Flow/GetFlowInfo");
        Map<String, String> params = new HashMap<>();
        params.put("flowId", flowId);
        request.setParams(params);
        return get(request, new FlowInfoType());
    }
}
