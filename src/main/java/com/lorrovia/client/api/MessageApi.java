/*
 * Declares the message calls: deleting one message by its integer id and reading messages page by
 * page.
 */
package com.lorrovia.client.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.param.QueryMessageRequest;
import com.lorrovia.attendance.bean.response.MessageResponse;

/**
 * 消息接口
 */
public interface MessageApi {
    WSData<String> deleteMessage(int messageId);

    WSListData<MessageResponse> getPagedMessages(QueryMessageRequest requestParam, int pageIndex, int pageSize);
}
