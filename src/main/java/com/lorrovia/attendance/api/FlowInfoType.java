/*
 * Gson type WSData<FlowInfoResponse>, used when parsing the single flow lookup reply.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.response.FlowInfoResponse;
import com.google.gson.reflect.TypeToken;

class FlowInfoType extends TypeToken<WSData<FlowInfoResponse>> {
}
