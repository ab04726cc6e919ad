/*
 * Wraps the message endpoints, deleting one message by id and listing messages a page at a time.
 * Both go as posts through the inherited ApiClient, and only the list call sends a body.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.client.api.MessageApi;
import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.param.QueryMessageRequest;
import com.lorrovia.attendance.bean.response.MessageResponse;
import com.lorrovia.attendance.http.ApiClient;
import com.lorrovia.attendance.http.ApiRequest;

public class MessageApiImpl extends ApiClient implements MessageApi {
    /**
     * The message id goes only as a bare params value and no body is set here, unlike the other
     * posts that carry a request object.
     */
    @Override
    public WSData<String> deleteMessage(int messageId) {
        ApiRequest request = new ApiRequest();
        request.setPath("Message/Delete");
        request.setParams(messageId);
        return post(request, new StringResultTypeToken());
    }

    @Override
    public WSListData<MessageResponse> getPagedMessages(QueryMessageRequest requestParam, int pageIndex, int pageSize) {
        ApiRequest request = new ApiRequest();
        request.setPath("Message/PagedMessages");
        request.setBody(requestParam);
        request.setParams(pagerParams(pageIndex, pageSize));
        return post(request, new MessageListTypeToken());
    }
}
