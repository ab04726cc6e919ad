/*
 * Declares the single call that sends a location check-in and returns its result.
 */
package com.lorrovia.client.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.param.PositionCheckInRequest;
import com.lorrovia.attendance.bean.response.PositionCheckInResponse;

/**
 * 位置签到接口
 */
public interface AttendancePositionApi {
    WSData<PositionCheckInResponse> positionCheckIn(PositionCheckInRequest request);
}
