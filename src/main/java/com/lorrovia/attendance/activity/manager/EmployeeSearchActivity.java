/*
 * Employee picker. It runs an unfiltered search at start, and the search button requires an
 * employee code or a name. Each search builds a QueryEmployeeRequest with the user's company and
 * user ids plus noConvDeptId "1", then runs EmployeeSearchTask, which fills listView. A tap
 * replaces the cached rows with the tapped employee and opens AttendanceActivity.
 */
package com.lorrovia.attendance.activity.manager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.activity.BaseActivity;
import com.lorrovia.attendance.activity.personal.AttendanceActivity;
import com.lorrovia.attendance.api.DataHelper;
import com.lorrovia.attendance.bean.param.QueryEmployeeRequest;
import com.lorrovia.attendance.bean.response.DepartmentResponse;
import com.lorrovia.attendance.bean.response.EmployeeResponse;
import com.lorrovia.attendance.util.ToastUtil;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

public class EmployeeSearchActivity extends BaseActivity {

	@ViewInject(R.id.listview)
	ListView listView;
	@ViewInject(R.id.et_employee_code)
	EditText codeEdit;
	@ViewInject(R.id.et_employee_name)
	EditText nameEdit;

	private DataHelper helper;

	@OnClick(R.id.tv_search)
	public void clickSearch(View view) {
		String code = codeEdit.getText().toString();
		String name = nameEdit.getText().toString();
		// TextUtils.isEmpty checks only the length, so text made of spaces passes this check and
		// is sent as a filter.
		if (TextUtils.isEmpty(code) && TextUtils.isEmpty(name)) {
			ToastUtil.show(activity, "工号与姓名至少填写一项");
		} else {
			search(code, name);
		}
	}

	private void search(String employeeCode, String chineseName) {
		QueryEmployeeRequest request = new QueryEmployeeRequest();
		request.setCompanyId(getCurrentUser().getCompanyId());
		request.setUserId(getCurrentUser().getUserId());
		request.setEmployeeCode(employeeCode);
		request.setChineseName(chineseName);
		// Set to "1" for every search, both the initial unfiltered one and those the user starts.
		request.setNoConvDeptId("1");
		// No showLoading call here, unlike the department search, because EmployeeSearchTask shows
		// the indicator in onPreExecute.
		new EmployeeSearchTask(this, getHelper(), request).execute(new Void[0]);
	}

	@Override
	public void setupLayout() {
		setContentView(R.layout.activity_employee_search);
	}

	@Override
	public void initView() {
		super.setTitleRes(R.string.search);
	}

	@Override
	public void loadData() {
		search(null, null);
	}

	/**
	 * Creates one DataHelper on first use and reuses it for every search in this activity.
	 */
	public DataHelper getHelper() {
		if (helper == null) {
			helper = new DataHelper(getApplicationContext());
		}
		return helper;
	}

	@OnItemClick(R.id.listview)
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

		// deleteAll is called for EmployeeResponse and DepartmentResponse before save with the
		// tapped employee, as in the department pickers.
		try {
			getDbUtils().deleteAll(EmployeeResponse.class);
			getDbUtils().deleteAll(DepartmentResponse.class);
			getDbUtils().save((EmployeeResponse) parent.getItemAtPosition(position));
		} catch (DbException e) {
			e.printStackTrace();
		}
		// This runs even if the database calls failed. startActivity does not finish this screen,
		// so pressing back returns to the list.
		startActivity(new Intent(activity, AttendanceActivity.class));
	}

}
