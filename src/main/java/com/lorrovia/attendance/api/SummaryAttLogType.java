/*
 * Gson type WSData<SummaryAttLogResponse> for the one-object attendance summary reply.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.response.SummaryAttLogResponse;
import com.google.gson.reflect.TypeToken;

class SummaryAttLogType extends TypeToken<WSData<SummaryAttLogResponse>> {
}
