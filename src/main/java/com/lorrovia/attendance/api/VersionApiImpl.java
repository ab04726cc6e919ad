/*
 * Posts the caller's VersionRequest to App/CheckVersion and returns the reply parsed through
 * VersionResultType as a WSData wrapping one VersionResponse, with no paging and no state kept
 * between calls.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.client.api.VersionApi;
import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.param.VersionRequest;
import com.lorrovia.attendance.bean.response.VersionResponse;
import com.lorrovia.attendance.http.ApiClient;
import com.lorrovia.attendance.http.ApiRequest;

public class VersionApiImpl extends ApiClient implements VersionApi {
    @Override
    public WSData<VersionResponse> checkVersion(VersionRequest requestParam) {
        ApiRequest request = new ApiRequest();
        request.setPath("App/CheckVersion");
        request.setBody(requestParam);
        return post(request, new VersionResultType());
    }
}
