/*
 * Implements AttendanceOvertimeApi over ApiClient with two calls, one submitting an overtime
 * application and one fetching a page of overtime records. Both are POSTs to Overtime/ endpoints
 * with the request object as the body.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.param.OvertimeRequest;
import com.lorrovia.attendance.bean.param.QueryOvertimeRequest;
import com.lorrovia.attendance.bean.response.OvertimeResponse;
import com.lorrovia.attendance.http.ApiClient;
import com.lorrovia.attendance.http.ApiRequest;
import com.lorrovia.client.api.AttendanceOvertimeApi;

/**
 * 加班相关接口
 */
public class OvertimeApi extends ApiClient implements
        AttendanceOvertimeApi {

    public OvertimeApi() {
        super();
    }

    @Override
    public WSData<String> addOvertime(OvertimeRequest request) {
        // 提交加班申请信息
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath("Overtime/AddOvertime");
        apiRequest.setBody(request);
        return post(apiRequest, new OvertimeAddTypeToken());
    }

    @Override
    public WSListData<OvertimeResponse> pagedOvertimes(QueryOvertimeRequest request) {
        // 分页查询加班记录
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath("Overtime/PagedOvertimes");
        // The paged query travels as a POST body rather than as GET parameters. The reply is read
        // as a WSListData of OvertimeResponse, the same type that OvertimeDetailAdapter displays.
        apiRequest.setBody(request);
        return post(apiRequest,
                new OvertimeListTypeToken());
    }
}
