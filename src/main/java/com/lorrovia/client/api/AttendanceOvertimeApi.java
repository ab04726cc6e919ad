/*
 * Declares the overtime calls: submitting a record and reading records back as a list.
 */
package com.lorrovia.client.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.param.OvertimeRequest;
import com.lorrovia.attendance.bean.param.QueryOvertimeRequest;
import com.lorrovia.attendance.bean.response.OvertimeResponse;

/**
 * 加班相关接口
 */
public interface AttendanceOvertimeApi {
    WSData<String> addOvertime(OvertimeRequest request);

    /**
     * Unlike the paged methods of other interfaces, this one takes no separate pageIndex or
     * pageSize arguments.
     */
    WSListData<OvertimeResponse> pagedOvertimes(QueryOvertimeRequest request);
}
