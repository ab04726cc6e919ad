/*
 * Searches departments by code, name or both, and lets the user pick one. loadData runs an
 * unfiltered search at start, while the search button requires at least one field. Each search
 * builds a QueryDepartmentRequest from the current user and the typed filters, then runs
 * DepartmentSearchTask, which fills listView. A tap replaces the cached employee and department
 * rows with the tapped department. The searchType passed in by DepartmentClassifyActivity then
 * picks the next screen.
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
import com.lorrovia.attendance.api.DataHelper;
import com.lorrovia.attendance.bean.param.QueryDepartmentRequest;
import com.lorrovia.attendance.bean.response.DepartmentResponse;
import com.lorrovia.attendance.bean.response.EmployeeResponse;
import com.lorrovia.attendance.util.ToastUtil;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

public class DepartmentSearchActivity extends BaseActivity {

	@ViewInject(R.id.et_depno)
	EditText codeEdit;
	@ViewInject(R.id.et_depname)
	EditText nameEdit;
	@ViewInject(R.id.listview)
	ListView listView;

	private DataHelper helper;

	private int searchType;

	@OnClick(R.id.tv_search)
	public void clickSearch(View view) {
		String code = codeEdit.getText().toString();
		String name = nameEdit.getText().toString();
		// Because of this check, only loadData sends null filters and so gets the extra
		// placeholder row from DepartmentSearchTask.
		if (TextUtils.isEmpty(code) && TextUtils.isEmpty(name)) {
			ToastUtil.show(activity, "部门编号与部门名称至少填写一项");
		} else {
			search(code, name);
		}
	}

	private void search(String deptCode, String deptName) {

		// The loading indicator is shown here because DepartmentSearchTask's onPreExecute is
		// empty; showDepartments dismisses it.
		showLoading(null);

		QueryDepartmentRequest request = new QueryDepartmentRequest();
		request.setCompanyId(getCurrentUser().getCompanyId());
		request.setUserId(getCurrentUser().getUserId());
		request.setDeptCode(deptCode);
		request.setDeptName(deptName);
		new DepartmentSearchTask(this, getHelper(), request, deptCode, deptName).execute(new Void[0]);
	}

	@Override
	public void setupLayout() {
		setContentView(R.layout.activity_department_search);
		// Read during setupLayout so it is set before any tap; onItemClick handles the values 1
		// and 2.
		searchType = getIntent().getExtras().getInt("TYPE_DEPARTMENTSEARCHACTIVITY");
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
	 * Creates one DataHelper on first use, with the application context, and reuses it for every
	 * search in this activity.
	 */
	public DataHelper getHelper() {
		if (helper == null) {
			helper = new DataHelper(getApplicationContext());
		}
		return helper;
	}

	@OnItemClick(R.id.listview)
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		Intent intent = null;
		try {
			getDbUtils().deleteAll(EmployeeResponse.class);
			getDbUtils().deleteAll(DepartmentResponse.class);
			// In an unfiltered list, position 0 is the placeholder row built from the company id,
			// so that row is what gets saved when it is tapped.
			getDbUtils().save((DepartmentResponse) parent.getItemAtPosition(position));
		} catch (DbException e) {
			e.printStackTrace();
		}
		switch (searchType) {
		case 1:
			intent = new Intent(this, DepartmentSearchRangeActivity.class);
			intent.putExtra("TYPE_DEPARTMENTSEARCHRANGE", 5);
			break;
		case 2:
			intent = new Intent(this, DepartmentDetailClassifyActivity.class);
			break;

		}
		startActivity(intent);
	}

}
