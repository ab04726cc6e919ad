package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.response.CloudUser;
import com.google.gson.reflect.TypeToken;

/**
 * 用户重置密码信息TypeToken
 */
 class ResetPasswordTypeToken extends TypeToken<WSData<CloudUser>> {
	
}
