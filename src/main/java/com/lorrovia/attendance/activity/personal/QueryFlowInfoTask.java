/*
 * Loads one page of apply records for PersonalApplyActivity, merges it into the activity's
 * flowInfos list and tells the pull-to-refresh view how the load went.
 */
package com.lorrovia.attendance.activity.personal;

import com.lorrovia.attendance.adapter.FlowInfoAdapter;
import com.lorrovia.attendance.bean.param.QueryFlowInfoRequest;
import com.lorrovia.attendance.bean.response.FlowInfoResponse;
import com.lorrovia.attendance.common.ActionAsyncTask;
import com.lorrovia.attendance.manager.ApplyDataManager;

import java.util.List;

/**
 * 查询一页申请: 第1页替换列表, 之后的页追加到列表
 */
class QueryFlowInfoTask extends ActionAsyncTask<ApplyDataManager, Void, Void, List<FlowInfoResponse>> {

	/** 每页条数 */
	private static final int PAGE_SIZE = 10;

	private final PersonalApplyActivity activity;
	private final QueryFlowInfoRequest request;
	private final int page;

	/**
	 * firstLoad is true only for the first load, whose loading view the layout already shows.
	 */
	QueryFlowInfoTask(PersonalApplyActivity activity, ApplyDataManager manager, QueryFlowInfoRequest request,
			int page, boolean firstLoad) {
		super(manager);
		this.activity = activity;
		this.request = request;
		this.page = page;
	}

	@Override
	protected List<FlowInfoResponse> runInBackground(ApplyDataManager manager, Void... params) {
		return manager.getPagedFlows(request, page, PAGE_SIZE);
	}

	@Override
	protected void onPostExecute(List<FlowInfoResponse> flows) {
		// A null list is the failure signal: nothing is merged, but the adapter and the refresh
		// view are still updated.
		boolean success = flows != null;
		if (success) {
			// Page 1 clears first, so a refresh replaces old rows. A full page 2 added after 10
			// shown rows brings the list to 20.
			if (page == 1) {
				activity.flowInfos.clear();
			}
			activity.flowInfos.addAll(flows);
		}
		// Built on the first result, failed or not, around the shared flowInfos list, so later
		// pages only need notifyDataSetChanged.
		if (activity.listAdapter == null) {
			activity.listAdapter = new FlowInfoAdapter(activity, activity.flowInfos);
			activity.listView.setAdapter(activity.listAdapter);
		} else {
			activity.listAdapter.notifyDataSetChanged();
		}
		// The last argument is whether any rows remain, so a failed page 2 over 10 shown rows
		// still reports data.
		activity.finishRefresh(activity.pullRefreshView, success, !activity.flowInfos.isEmpty());
	}
}
