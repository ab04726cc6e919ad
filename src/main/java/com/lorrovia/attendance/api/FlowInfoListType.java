/*
 * Gson type WSListData<FlowInfoResponse>, used when parsing the paged flow list reply.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.response.FlowInfoResponse;
import com.google.gson.reflect.TypeToken;

class FlowInfoListType extends TypeToken<WSListData<FlowInfoResponse>> {
}
