package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.response.MessageResponse;
import com.google.gson.reflect.TypeToken;

/**
 * 消息列表TypeToken
 */
 class MessageListTypeToken extends TypeToken<WSListData<MessageResponse>> {
	
}
