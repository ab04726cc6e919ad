/*
 * Shows a list of departments passed in through the "DepartmentResponses" intent extra and lets
 * the user pick one. initView must read the list before loadData binds it to the adapter. A tap
 * stores the chosen department in the local database, reports RESULT_OK to the caller and closes
 * the screen through ActivityStack.
 */
package com.lorrovia.attendance.activity.manager;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.activity.BaseActivity;
import com.lorrovia.attendance.adapter.DepartmentAdapter;
import com.lorrovia.attendance.bean.response.DepartmentResponse;
import com.lorrovia.attendance.bean.response.EmployeeResponse;
import com.lorrovia.attendance.common.ActivityStack;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.util.List;

public class ChildDepartmentActivity extends BaseActivity {

	@ViewInject(R.id.listview)
	ListView listView;

	private List<DepartmentResponse> departments;

	@Override
	public void setupLayout() {
		setContentView(R.layout.activity_department_search);
	}

	@Override
	public void initView() {
		super.setTitleText("下级部门");
		// The cast is unchecked, so the element type of the serialized list is not verified here.
		departments = (List<DepartmentResponse>) getIntent().getExtras().getSerializable("DepartmentResponses");
	}

	@Override
	public void loadData() {
		listView.setAdapter(new DepartmentAdapter(this.activity, departments));
	}

	@OnItemClick(R.id.listview)
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// The same deleteAll, deleteAll, save sequence as the other pickers: deleteAll for
		// EmployeeResponse and DepartmentResponse first, then save with the tapped department.
		try {
			getDbUtils().deleteAll(EmployeeResponse.class);
			getDbUtils().deleteAll(DepartmentResponse.class);
			getDbUtils().save((DepartmentResponse) parent.getItemAtPosition(position));
		} catch (DbException e) {
			e.printStackTrace();
		}
		// RESULT_OK is set even when a database call threw, because the catch above only logs the
		// exception.
		setResult(RESULT_OK);
		ActivityStack.getInstance().finishActivity(activity);
	}

}
