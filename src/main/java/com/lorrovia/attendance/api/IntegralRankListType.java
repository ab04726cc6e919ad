/*
 * Captures WSRankListData<IntegralRankResponse>, a wrapper distinct from WSListData, as a runtime
 * type for Gson.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSRankListData;
import com.lorrovia.attendance.bean.response.IntegralRankResponse;
import com.google.gson.reflect.TypeToken;

class IntegralRankListType extends TypeToken<WSRankListData<IntegralRankResponse>> {
}
