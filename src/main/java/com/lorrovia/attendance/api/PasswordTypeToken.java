package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.google.gson.reflect.TypeToken;

/**
 * 用户修改密码TypeToken
 */
 class PasswordTypeToken extends TypeToken<WSData<String>> {
	
}
