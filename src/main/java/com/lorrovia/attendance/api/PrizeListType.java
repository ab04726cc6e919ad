/*
 * Captures WSListData<PrizeResponse> as a runtime type so Gson can parse prize lists.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.response.PrizeResponse;
import com.google.gson.reflect.TypeToken;

class PrizeListType extends TypeToken<WSListData<PrizeResponse>> {
}
