/*
 * Shows a pull-to-refresh list of the user's flow requests, filtered by the date range and request
 * kind passed in the launching intent. initView reads the stored employee or department and the
 * intent extras; loadData, onRefresh and onLoadMore all go through loadFlowInfos, which builds a
 * QueryFlowInfoRequest and hands it with a page number to QueryFlowInfoTask. The page field is the
 * shared paging cursor: refresh resets it to 1 and load-more raises it before the request is sent.
 */
package com.lorrovia.attendance.activity.personal;

import android.view.View;
import android.widget.ListView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.activity.BaseActivity;
import com.lorrovia.attendance.adapter.FlowInfoAdapter;
import com.lorrovia.attendance.bean.param.QueryFlowInfoRequest;
import com.lorrovia.attendance.bean.response.DepartmentResponse;
import com.lorrovia.attendance.bean.response.EmployeeResponse;
import com.lorrovia.attendance.bean.response.FlowInfoResponse;
import com.lorrovia.attendance.manager.ApplyDataManager;
import com.lorrovia.attendance.view.OnFooterRefreshListener;
import com.lorrovia.attendance.view.OnHeaderRefreshListener;
import com.lorrovia.attendance.view.PullToRefreshView;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的申请列表
 * 
 */
public class PersonalApplyActivity extends BaseActivity implements OnHeaderRefreshListener, OnFooterRefreshListener {

	@ViewInject(R.id.pull_refresh_view) PullToRefreshView pullRefreshView;
	@ViewInject(R.id.listview) ListView listView;
	@ViewInject(R.id.view_line) View viewLine;
	
	FlowInfoAdapter listAdapter;
	private int type;
	private EmployeeResponse employee;
	private DepartmentResponse department;
	/**
	 * Paging cursor starting at 1, so after two load-more gestures the next request asks for page
	 * 3.
	 */
	private int page = 1;
	List<FlowInfoResponse> flowInfos = new ArrayList<>();
	String filterTag = null;

	@Override
	public void setupLayout() {
		setContentView(R.layout.activity_personal_apply);
	}

	@Override
	public void onLoadMore(PullToRefreshView view) {
		page++;
		loadFlowInfos(false, page);
	}

	@Override
	public void onRefresh(PullToRefreshView view) {
		page = 1;
		loadFlowInfos(false, page);
	}

	@Override
	public void initView() {
		super.setTitleRes(R.string.text_apply_list);
		// A database failure is only logged, which leaves employee and department null so
		// loadFlowInfos falls back to the current user.
		try {
			employee = super.getDbUtils().findFirst(EmployeeResponse.class);
			department = super.getDbUtils().findFirst(DepartmentResponse.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		listView.setDividerHeight(30);
		// The launching intent must carry extras, or getExtras() gives nothing to read and this
		// line fails before any query is built.
		this.startDate = getIntent().getExtras().getString("TYPE_RANGE_START");
		this.endDate = getIntent().getExtras().getString("TYPE_RANGE_END");
		//通过传递的数据，区别是点击哪一项进入到当前界面
		type = getIntent().getExtras().getInt("TYPE_PERSONALAPPLY");
		//默认启动时刷新
		pullRefreshView.setHeadRefresh(true);
		pullRefreshView.setOnHeaderRefreshListener(this);
		pullRefreshView.setOnFooterRefreshListener(this);
	}

	/** 开始日期 */
	private String startDate;
	/** 结束日期 */
	private String endDate;

	@Override
	public void loadData() {
		// Only the first load passes firstLoad true; refresh and load-more pass false.
		loadFlowInfos(true, page);
	}

	/**
	 * The page argument, not the field, is what reaches the task.
	 */
	private void loadFlowInfos(boolean firstLoad, int page) {
		QueryFlowInfoRequest param = new QueryFlowInfoRequest();
		param.setStartDate(this.startDate);
		param.setEndDate(this.endDate);
		//有选中的员工或部门时按其查询，否则查询当前用户
		if(employee != null){
			param.setCompanyId(employee.getCompanyId());
			param.setApplicantId(employee.getEmployeeId());
		}else if(department != null){
			param.setCompanyId(department.getCompanyId());
			param.setDepartmentId(department.getDepartmentId());
			filterTag = "abc";
		}else{
			param.setCompanyId(super.getCurrentUser().getCompanyId());
			param.setUserId(super.getCurrentUser().getUserId());
			param.setApplicantId(super.getCurrentUser().getEmployeeId());
		}
		// For example type 1 sends main type "3" with subtype "5", type 2 sends main type "2" with
		// no subtype, and any value outside 0 to 5 leaves both unset.
		switch (type) {//请假事务申请
		case 0:
			param.setMainType("1");
			param.setSubTypeId("AllLeave");
			break;
		case 1:
			param.setMainType("3");
			param.setSubTypeId("5");
			break;
		case 2:
			param.setMainType("2");
			break;
		case 3:
			param.setMainType("3");
			param.setSubTypeId("3");
			break;
		case 4:
			param.setMainType("1");
			param.setSubTypeId("CL");
			break;
		case 5:
			param.setMainType("3");
			param.setSubTypeId("4");
			break;
		}
		new QueryFlowInfoTask(this, getDataManager(),param,page,firstLoad).execute();
	}

	private ApplyDataManager dm;

	/**
	 * Builds the ApplyDataManager on first use from the application context and reuses it for
	 * every later query.
	 */
	public ApplyDataManager getDataManager() {
		if (dm == null) {
			dm = new ApplyDataManager(getApplicationContext());
		}
		return dm;
	}
}
