/*
 * Runs the department query for DepartmentSearchActivity. runInBackground casts the action it
 * receives to DataHelper and asks for a page of departments for the stored request. onPostExecute
 * passes the result to showDepartments, which dismisses the activity's loading indicator and binds
 * a DepartmentAdapter to its listView.
 */
package com.lorrovia.attendance.activity.manager;

import android.text.TextUtils;

import com.lorrovia.attendance.adapter.DepartmentAdapter;
import com.lorrovia.attendance.action.BaseAction;
import com.lorrovia.attendance.api.DataHelper;
import com.lorrovia.attendance.bean.param.QueryDepartmentRequest;
import com.lorrovia.attendance.bean.response.DepartmentResponse;
import com.lorrovia.attendance.common.ActionAsyncTask;

import java.util.ArrayList;
import java.util.List;

class DepartmentSearchTask extends ActionAsyncTask {

	final DepartmentSearchActivity activity;

	private final QueryDepartmentRequest request;
	/**
	 * deptCode and deptName are kept only to decide whether the placeholder row is added.
	 */
	private final String deptCode;
	private final String deptName;

	DepartmentSearchTask(DepartmentSearchActivity activity, DataHelper helper, QueryDepartmentRequest request,
			String deptCode, String deptName) {
		super(helper);
		this.activity = activity;
		this.request = request;
		this.deptCode = deptCode;
		this.deptName = deptName;
	}

	protected List<DepartmentResponse> queryDepartments(DataHelper helper, Void... params) {
		// The 0 and 20 are passed to getPagedDepartments as they are.
		return helper.getPagedDepartments(request, 0, 20);
	}

	protected void showDepartments(List<DepartmentResponse> results) {
		activity.dismissLoading();

		// A null result becomes an empty list, so the placeholder can still be added and the
		// adapter always gets a list.
		if (results == null) {
			results = new ArrayList<DepartmentResponse>();
		}

		// 不筛选部门
		if (TextUtils.isEmpty(deptCode) && TextUtils.isEmpty(deptName)) {
			// Inserted at index 0, so an unfiltered query returning 20 departments shows 21 rows.
			// The row is built from the company id and a fixed label.
			results.add(0, new DepartmentResponse(activity.getCurrentUser().getCompanyId(), "所有部门"));
		}
		activity.listView.setAdapter(new DepartmentAdapter(activity.activity, results));
	}

	/**
	 * Left empty because DepartmentSearchActivity.search already calls showLoading before the task
	 * starts.
	 */
	@Override
	protected void onPreExecute() {

	}

	@Override
	protected Object runInBackground(BaseAction action, Object... params) {
		return queryDepartments((DataHelper) action, (Void[]) params);
	}

	@Override
	protected void onPostExecute(Object msg) {
		showDepartments((List<DepartmentResponse>) msg);
	}

}
