package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.response.CloudUser;
import com.google.gson.reflect.TypeToken;

/**
 * 更新用户信息TypeToken
 */
 class UpdateUserTypeToken extends TypeToken<WSData<CloudUser>> {
	
}
