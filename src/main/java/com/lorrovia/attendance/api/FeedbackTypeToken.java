package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.google.gson.reflect.TypeToken;

/**
 * 提交意见建议TypeToken
 */
 class FeedbackTypeToken extends TypeToken<WSData<String>> {
	
}
