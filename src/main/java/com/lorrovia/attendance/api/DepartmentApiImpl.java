/*
 * Wraps the company directory endpoints on the Company/ path. The two paged lookups post a filter
 * body plus paging params from pagerParams, while the child-department lookup issues a get
 * carrying only the parent id. Each call builds its own ApiRequest and passes a TypeToken subclass
 * so the inherited get or post knows the generic reply type. Paged departments and child
 * departments share the element type DepartmentResponse but parse through separate token classes.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.client.api.DepartmentApi;
import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.param.QueryDepartmentRequest;
import com.lorrovia.attendance.bean.param.QueryEmployeeRequest;
import com.lorrovia.attendance.bean.response.DepartmentResponse;
import com.lorrovia.attendance.bean.response.EmployeeResponse;
import com.lorrovia.attendance.http.ApiClient;
import com.lorrovia.attendance.http.ApiRequest;

public class DepartmentApiImpl extends ApiClient implements DepartmentApi {
    @Override
    public WSListData<DepartmentResponse> getPagedDepartments(QueryDepartmentRequest requestParam, int pageIndex, int pageSize) {
        ApiRequest request = new ApiRequest();
        request.setPath("Company/PagedDepartments");
        request.setParams(pagerParams(pageIndex, pageSize));
        request.setBody(requestParam);
        return post(request, new DepartmentListType());
    }

    @Override
    public WSListData<EmployeeResponse> getPagedEmployees(QueryEmployeeRequest requestParam, int pageIndex, int pageSize) {
        ApiRequest request = new ApiRequest();
        request.setPath("Company/PagedEmployees");
        request.setBody(requestParam);
        request.setParams(pagerParams(pageIndex, pageSize));
        return post(request, new EmployeeListType());
    }

    /**
     * Uses get rather than post and sets no body.
     */
    @Override
    public WSListData<DepartmentResponse> getChildDepartments(String parentId) {
        ApiRequest request = new ApiRequest();
        request.setPath("Company/GetChildDepartments");
        // parentId is passed as one bare value. The weather calls pass a name/value map instead.
        request.setParams(parentId);
        return get(request, new ChildDepartmentListType());
    }
}
