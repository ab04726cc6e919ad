/*
 * Gives Gson the generic type WSListData<CityResponse> for the city-list reply.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.response.CityResponse;
import com.google.gson.reflect.TypeToken;

class CityListType extends TypeToken<WSListData<CityResponse>> {
}
