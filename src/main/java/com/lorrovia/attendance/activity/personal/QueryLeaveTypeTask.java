/*
 * Fetches the leave types for the current user's company, then opens the other-leave application
 * screen. On a null result, nothing opens.
 */
package com.lorrovia.attendance.activity.personal;

import android.content.Intent;

import com.lorrovia.attendance.bean.response.LeaveTypeResponse;
import com.lorrovia.attendance.common.ActionAsyncTask;
import com.lorrovia.attendance.manager.ApplyDataManager;

import java.util.List;

/**
 * 查询当前用户公司的假期类型, 然后打开其他假期的申请界面 (网格第11项)
 */
class QueryLeaveTypeTask extends ActionAsyncTask<ApplyDataManager, Void, Void, List<LeaveTypeResponse>> {

	private final PersonalApplyLeaveActivity activity;

	/**
	 * classifyId is the grid position tapped, 11, whose screen is ApplyOtherLeaveActivity.
	 */
	QueryLeaveTypeTask(PersonalApplyLeaveActivity activity, ApplyDataManager manager, int classifyId) {
		super(manager);
		this.activity = activity;
	}

	@Override
	protected List<LeaveTypeResponse> runInBackground(ApplyDataManager manager, Void... params) {
		// getCurrentUser must return a user here; its company id selects which types are fetched.
		return manager.getLeaveTypes(activity.getCurrentUser().getCompanyId());
	}

	@Override
	protected void onPostExecute(List<LeaveTypeResponse> types) {
		if (types != null) {
			// Replaces the contents of the activity's existing list, not the list itself, so any
			// holder of that list sees the new types.
			activity.leaveTypes.clear();
			activity.leaveTypes.addAll(types);
			activity.startActivity(new Intent(activity, ApplyOtherLeaveActivity.class));
		}
	}
}
