package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.response.PositionCheckInResponse;
import com.google.gson.reflect.TypeToken;

/**
 * 位置签到结果TypeToken
 */
 class PositionCheckInTypeToken extends TypeToken<WSData<PositionCheckInResponse>> {
	
}
