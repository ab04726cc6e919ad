/*
 * Exposes the attendance-report endpoints on the Report/ path. Each method fills a fresh
 * ApiRequest, puts the caller's query object in the body and hands it to the inherited post. With
 * it goes a TypeToken subclass that names the generic reply wrapper, so the reply parses into the
 * right bean type. The two paged methods also attach pageIndex and pageSize as request params
 * through the inherited pagerParams helper, so filters travel in the body and paging beside it. No
 * state is kept between calls, since each ApiRequest is built and used once.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.client.api.AttLogApi;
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
import com.lorrovia.attendance.http.ApiClient;
import com.lorrovia.attendance.http.ApiRequest;

public class AttLogApiImpl extends ApiClient implements AttLogApi {
    /**
     * Single-object reply with no paging: the reply is read as a WSData wrapping one
     * SummaryAttLogResponse.
     */
    @Override
    public WSData<SummaryAttLogResponse> summarizeAttLogs(SummaryAttLogRequest requestParam) {
        ApiRequest request = new ApiRequest();
        request.setPath("Report/SummaryAttLogs");
        request.setBody(requestParam);
        return post(request, new SummaryAttLogType());
    }

    @Override
    public WSListData<OriginalAttLogResponse> getPagedOriginalAttLogs(OriginalAttLogRequest requestParam, int pageIndex, int pageSize) {
        ApiRequest request = new ApiRequest();
        request.setPath("Report/PagedOriginalAttLogs");
        request.setBody(requestParam);
        request.setParams(pagerParams(pageIndex, pageSize));
        return post(request, new OriginalAttLogListType());
    }

    @Override
    public WSListData<AttLogResponse> getPagedAttLogs(QueryAttLogRequest requestParam, int pageIndex, int pageSize) {
        ApiRequest request = new ApiRequest();
        request.setPath("Report/PagedAttLogs");
        request.setBody(requestParam);
        request.setParams(pagerParams(pageIndex, pageSize));
        return post(request, new AttLogListType());
    }

    /**
     * Returns a list wrapper like the paged calls but sets no params, so only the body goes with
     * the post.
     */
    @Override
    public WSListData<QueryTrackResponse> queryTracks(QueryTrackRequest requestParam) {
        ApiRequest request = new ApiRequest();
        request.setPath("Report/QueryTracks");
        request.setBody(requestParam);
        return post(request, new QueryTrackListType());
    }
}
