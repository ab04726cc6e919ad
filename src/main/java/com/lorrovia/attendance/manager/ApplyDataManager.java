/*
 * Thin wrapper over FlowApiImpl for application data: each method makes one call and unwraps the
 * returned envelope with WSData.dataOf, so the caller receives the data or null. Each call blocks
 * the calling thread until FlowApiImpl returns.
 */
package com.lorrovia.attendance.manager;

import android.content.Context;

import com.lorrovia.attendance.action.BaseAction;
import com.lorrovia.attendance.api.FlowApiImpl;
import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.param.QueryFlowInfoRequest;
import com.lorrovia.attendance.bean.response.FlowInfoResponse;
import com.lorrovia.attendance.bean.response.LeaveTypeResponse;

import java.util.List;

/**
 * 申请数据: 分页的流程和公司的假期类型; 调用失败时返回null
 */
public class ApplyDataManager extends BaseAction {

	/**
	 * One API instance per manager, reused for every call.
	 */
	private final FlowApiImpl api = new FlowApiImpl();

	public ApplyDataManager(Context context) {
		super(context);
	}

	/** 第pageIndex页(从1开始)的流程 */
	public List<FlowInfoResponse> getPagedFlows(QueryFlowInfoRequest request, int pageIndex, int pageSize) {
		// The request carries the filters; paging is passed beside it, not inside it.
		return WSData.dataOf(api.getPagedFlows(request, pageIndex, pageSize));
	}

	/** 公司的全部假期类型 */
	public List<LeaveTypeResponse> getLeaveTypes(String companyId) {
		return WSData.dataOf(api.getAllLeaveTypes(companyId));
	}

}
