/*
 * Gson type WSData<WeatherResponse> for one city's weather reply.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.response.WeatherResponse;
import com.google.gson.reflect.TypeToken;

class WeatherResultType extends TypeToken<WSData<WeatherResponse>> {
}
