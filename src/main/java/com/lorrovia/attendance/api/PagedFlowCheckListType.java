/*
 * Gson type WSListData<FlowInfoResponse> for the paged check-flow reply, the same shape as
 * FlowInfoListType.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.response.FlowInfoResponse;
import com.google.gson.reflect.TypeToken;

class PagedFlowCheckListType extends TypeToken<WSListData<FlowInfoResponse>> {
}
