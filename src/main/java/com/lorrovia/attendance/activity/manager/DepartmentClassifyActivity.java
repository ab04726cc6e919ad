/*
 * Search menu that sends the user down one of four department query paths. Every handler first
 * clears the cached EmployeeResponse and DepartmentResponse rows. The two buttons for the user's
 * own department then save a DepartmentResponse built from the current user's department and
 * company ids. The two "other" buttons leave the cache empty and open DepartmentSearchActivity,
 * where the user picks a department. The int extras choose the mode of the next screen.
 */
package com.lorrovia.attendance.activity.manager;

import android.content.Intent;
import android.view.View;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.activity.BaseActivity;
import com.lorrovia.attendance.bean.response.DepartmentResponse;
import com.lorrovia.attendance.bean.response.EmployeeResponse;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class DepartmentClassifyActivity extends BaseActivity {

	/**
	 * Employees are deleted before departments. A DbException is only logged, so callers carry on
	 * with whatever rows remain.
	 */
	private void clearCache() {
		try {
			getDbUtils().deleteAll(EmployeeResponse.class);
			getDbUtils().deleteAll(DepartmentResponse.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@OnClick(R.id.btn_department)
	public void clickDepartment(View view) {

		// clearCache runs before save, so save here comes after both deleteAll calls.
		clearCache();
		
		try {
			getDbUtils().save(
					new DepartmentResponse(getCurrentUser()
							.getDepartmentId(), getCurrentUser()
							.getCompanyId(), null));
		} catch (DbException e) {
			e.printStackTrace();
		}

		Intent intent = new Intent(this,
				DepartmentSearchRangeActivity.class);
		// Mode 4 makes DepartmentSearchRangeActivity open PersonalSummaryActivity for preset
		// ranges and send mode 4 to the custom query screen.
		intent.putExtra("TYPE_DEPARTMENTSEARCHRANGE", 4);
		startActivity(intent);
	}

	@OnClick(R.id.btn_department_detail)
	public void clickDepartmentDetail(View view) {

		clearCache();

		try {
			getDbUtils().save(new DepartmentResponse(getCurrentUser().getDepartmentId(), getCurrentUser().getCompanyId(),
					null));
		} catch (DbException e) {
			e.printStackTrace();

		}
		// No mode extra is passed here, because DepartmentDetailClassifyActivity sets the modes
		// for its own menu items.
		startActivity(new Intent(this, DepartmentDetailClassifyActivity.class));
	}

	@OnClick(R.id.btn_department_other)
	public void clickDepartmentOther(View view) {
		clearCache();

		Intent intent = new Intent(this, DepartmentSearchActivity.class);
		// Mode 1 makes DepartmentSearchActivity go on to the range screen in mode 5 after a pick;
		// mode 2, below, goes on to DepartmentDetailClassifyActivity.
		intent.putExtra("TYPE_DEPARTMENTSEARCHACTIVITY", 1);
		startActivity(intent);
	}

	@OnClick(R.id.btn_department_other_detail)
	public void clickDepartmentOtherDetail(View view) {
		clearCache();

		Intent intent = new Intent(this, DepartmentSearchActivity.class);
		intent.putExtra("TYPE_DEPARTMENTSEARCHACTIVITY", 2);
		startActivity(intent);
	}

	@Override
	public void setupLayout() {
		setContentView(R.layout.activity_department_classify);
	}

	@Override
	public void initView() {
		super.setTitleRes(R.string.search);
	}

	@Override
	public void loadData() {

	}

}
