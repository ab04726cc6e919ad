/*
 * Carries the full generic type WSListData<AttLogResponse> so Gson can parse paged attendance-log
 * replies.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.response.AttLogResponse;
import com.google.gson.reflect.TypeToken;

class AttLogListType extends TypeToken<WSListData<AttLogResponse>> {
}
