/*
 * Wraps the paged department and employee queries of DepartmentApiImpl, unwrapping each response
 * envelope with WSData.dataOf so that callers get only the list.
 */
package com.lorrovia.attendance.api;

import android.content.Context;

import com.lorrovia.attendance.action.BaseAction;
import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.param.QueryDepartmentRequest;
import com.lorrovia.attendance.bean.param.QueryEmployeeRequest;
import com.lorrovia.attendance.bean.response.DepartmentResponse;
import com.lorrovia.attendance.bean.response.EmployeeResponse;

import java.util.List;

/**
 * 部门和员工的分页查询; 调用失败时返回null
 */
public class DataHelper extends BaseAction {

	/**
	 * A single API instance is created with each helper and shared by both queries.
	 */
	private final DepartmentApiImpl api = new DepartmentApiImpl();

	public DataHelper(Context context) {
		super(context);
	}

	/** 部门列表 */
	public List<DepartmentResponse> getPagedDepartments(QueryDepartmentRequest request, int pageIndex, int pageSize) {
		// pageIndex and pageSize are passed on unchanged. A missing, failed or data-less response
		// all give null, so null alone does not tell an empty result apart from an error.
		return WSData.dataOf(api.getPagedDepartments(request, pageIndex, pageSize));
	}

	/** 员工列表 */
	public List<EmployeeResponse> getPagedEmployees(QueryEmployeeRequest request, int pageIndex, int pageSize) {
		return WSData.dataOf(api.getPagedEmployees(request, pageIndex, pageSize));
	}

}
