/*
 * Declares the weather lookups as a chain: provinces, then the cities of a provinceId, then one
 * city's weather by cityId.
 */
package com.lorrovia.client.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.response.CityResponse;
import com.lorrovia.attendance.bean.response.ProvinceResponse;
import com.lorrovia.attendance.bean.response.WeatherResponse;

/**
 * 天气接口
 */
public interface WeatherApi {
    WSListData<ProvinceResponse> getProvinces();

    WSListData<CityResponse> getCities(String provinceId);

    WSData<WeatherResponse> getWeatherByCityId(String cityId);
}
