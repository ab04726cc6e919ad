/*
 * Implements AttendancePositionApi with one call that POSTs a device position check-in to
 * Device/PositionCheckIn and reads the reply as WSData<PositionCheckInResponse>.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.param.PositionCheckInRequest;
import com.lorrovia.attendance.bean.response.PositionCheckInResponse;
import com.lorrovia.attendance.http.ApiClient;
import com.lorrovia.attendance.http.ApiRequest;
import com.lorrovia.client.api.AttendancePositionApi;

/**
 * 位置签到接口
 */
public class PositionApi extends ApiClient implements
        AttendancePositionApi {

    public PositionApi() {
        super();
    }

    @Override
    public WSData<PositionCheckInResponse> positionCheckIn(PositionCheckInRequest request) {
        // 提交设备的位置签到信息
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath("Device/PositionCheckIn");
        // The whole PositionCheckInRequest is sent as the body, and authentication is left at the
        // ApiRequest default.
        apiRequest.setBody(request);
        return post(apiRequest, new PositionCheckInTypeToken());
    }
}
