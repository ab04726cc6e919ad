package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.google.gson.reflect.TypeToken;

/**
 * 字符串返回类型TypeToken
 */
 class StringResultTypeToken extends TypeToken<WSData<String>> {
	
}
