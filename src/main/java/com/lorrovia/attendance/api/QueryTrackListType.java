/*
 * Gson type WSListData<QueryTrackResponse> for the track query reply, which is sent without paging
 * params.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.response.QueryTrackResponse;
import com.google.gson.reflect.TypeToken;

class QueryTrackListType extends TypeToken<WSListData<QueryTrackResponse>> {
}
