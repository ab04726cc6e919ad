/*
 * Gets the weather for a city id through WeatherApiImpl and returns only the WeatherResponse
 * payload, unwrapped by WSData.dataOf.
 */
package com.lorrovia.attendance.api;

import android.content.Context;

import com.lorrovia.attendance.action.BaseAction;
import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.response.WeatherResponse;

/**
 * 天气的操作者: 按城市取天气, 调用失败时返回null
 */
public class WeatherApi extends BaseAction {

	private final WeatherApiImpl api = new WeatherApiImpl();

	public WeatherApi(Context context) {
		super(context);
	}

	public WeatherResponse getWeather(String cityId) {
		// A successful response without data also returns null, so these two cases cannot be told
		// apart here.
		return WSData.dataOf(api.getWeatherByCityId(cityId));
	}
}
