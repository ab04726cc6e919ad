package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.google.gson.reflect.TypeToken;

/**
 * 添加加班TypeToken
 */
 class OvertimeAddTypeToken extends TypeToken<WSData<String>> {
	
}
