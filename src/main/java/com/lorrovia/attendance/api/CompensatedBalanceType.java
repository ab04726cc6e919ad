/*
 * Gives Gson the generic type WSData<CompensatedBalanceResponse> so a single compensated-balance
 * reply can be parsed.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.response.CompensatedBalanceResponse;
import com.google.gson.reflect.TypeToken;

class CompensatedBalanceType extends TypeToken<WSData<CompensatedBalanceResponse>> {
}
