/*
 * Captures WSListData<IntegralRankResponse> as a runtime type so Gson can build the generic list
 * wrapper.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.response.IntegralRankResponse;
import com.google.gson.reflect.TypeToken;

class IntegralListType extends TypeToken<WSListData<IntegralRankResponse>> {
}
