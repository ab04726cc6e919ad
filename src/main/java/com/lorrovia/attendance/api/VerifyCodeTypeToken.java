package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.google.gson.reflect.TypeToken;

/**
 * 短信验证码TypeToken
 */
 class VerifyCodeTypeToken extends TypeToken<WSData<String>> {
	
}
