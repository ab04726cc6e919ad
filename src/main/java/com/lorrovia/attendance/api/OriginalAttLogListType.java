/*
 * Gson type WSListData<OriginalAttLogResponse> for the paged original attendance-log reply.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.response.OriginalAttLogResponse;
import com.google.gson.reflect.TypeToken;

class OriginalAttLogListType extends TypeToken<WSListData<OriginalAttLogResponse>> {
}
