package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.response.OvertimeResponse;
import com.google.gson.reflect.TypeToken;

/**
 * 加班记录列表TypeToken
 */
 class OvertimeListTypeToken extends TypeToken<WSListData<OvertimeResponse>> {
	
}
