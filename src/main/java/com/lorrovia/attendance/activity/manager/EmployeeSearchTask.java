/*
 * Runs the employee query for EmployeeSearchActivity. onPreExecute shows the activity's loading
 * indicator. runInBackground casts the action to DataHelper and fetches the page, and
 * onPostExecute hands the list to showEmployees on its way to the list view.
 */
package com.lorrovia.attendance.activity.manager;

import com.lorrovia.attendance.adapter.EmployeeAdapter;
import com.lorrovia.attendance.action.BaseAction;
import com.lorrovia.attendance.api.DataHelper;
import com.lorrovia.attendance.bean.param.QueryEmployeeRequest;
import com.lorrovia.attendance.bean.response.EmployeeResponse;
import com.lorrovia.attendance.common.ActionAsyncTask;

import java.util.List;

/**
 * Loads employees for the request with getPagedEmployees, passing 0 and 30, and shows them in the
 * activity's list.
 */
class EmployeeSearchTask extends ActionAsyncTask {
	final EmployeeSearchActivity activity;

	private final QueryEmployeeRequest request;

	EmployeeSearchTask(EmployeeSearchActivity activity, DataHelper helper, QueryEmployeeRequest request) {
		super(helper);
		this.activity = activity;
		this.request = request;
	}

	protected List<EmployeeResponse> queryEmployees(DataHelper helper, Void... params) {
		return helper.getPagedEmployees(request, 0, 30);
	}

	protected void showEmployees(List<EmployeeResponse> results) {
		activity.dismissLoading();
		// The indicator is always dismissed. A null result leaves the previous adapter in place,
		// so the list keeps the earlier rows.
		if (results != null) {
			activity.listView.setAdapter(new EmployeeAdapter(activity.activity, results));
		}
	}

	@Override
	protected void onPreExecute() {
		activity.showLoading(null);
	}

	@Override
	protected Object runInBackground(BaseAction action, Object... params) {
		return queryEmployees((DataHelper) action, (Void[]) params);
	}

	@Override
	protected void onPostExecute(Object msg) {
		showEmployees((List<EmployeeResponse>) msg);
	}

}
