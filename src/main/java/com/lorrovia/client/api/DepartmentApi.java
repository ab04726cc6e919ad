/*
 * Declares the company structure calls: paged departments, paged employees and the direct children
 * of one department.
 */
package com.lorrovia.client.api;

import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.param.QueryDepartmentRequest;
import com.lorrovia.attendance.bean.param.QueryEmployeeRequest;
import com.lorrovia.attendance.bean.response.DepartmentResponse;
import com.lorrovia.attendance.bean.response.EmployeeResponse;

/**
 * 公司部门与员工接口
 */
public interface DepartmentApi {
    WSListData<DepartmentResponse> getPagedDepartments(QueryDepartmentRequest requestParam, int pageIndex, int pageSize);

    WSListData<EmployeeResponse> getPagedEmployees(QueryEmployeeRequest requestParam, int pageIndex, int pageSize);

    /**
     * Takes only the parent's id and has no paging arguments, unlike the two paged queries.
     */
    WSListData<DepartmentResponse> getChildDepartments(String parentId);
}
