/*
 * Declares the attendance-record report calls: one summary, two paged log queries and a track
 * query. Each takes a request object and returns a WSData or WSListData wrapper.
 */
package com.lorrovia.client.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.param.OriginalAttLogRequest;
import com.lorrovia.attendance.bean.param.QueryAttLogRequest;
import com.lorrovia.attendance.bean.param.QueryTrackRequest;
import com.lorrovia.attendance.bean.param.SummaryAttLogRequest;
import com.lorrovia.attendance.bean.response.AttLogResponse;
import com.lorrovia.attendance.bean.response.OriginalAttLogResponse;
import com.lorrovia.attendance.bean.response.QueryTrackResponse;
import com.lorrovia.attendance.bean.response.SummaryAttLogResponse;

/**
 * 考勤记录报表接口
 */
public interface AttLogApi {
    WSData<SummaryAttLogResponse> summarizeAttLogs(SummaryAttLogRequest requestParam);

    /**
     * Paging is given as separate pageIndex and pageSize arguments next to the filter request, as
     * in getPagedAttLogs.
     */
    WSListData<OriginalAttLogResponse> getPagedOriginalAttLogs(OriginalAttLogRequest requestParam, int pageIndex, int pageSize);

    WSListData<AttLogResponse> getPagedAttLogs(QueryAttLogRequest requestParam, int pageIndex, int pageSize);

    WSListData<QueryTrackResponse> queryTracks(QueryTrackRequest requestParam);
}
