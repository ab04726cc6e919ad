/*
 * Reads weather data through three gets on the Weather/ path: provinces with no params, cities for
 * a provinceId, and one weather record for a cityId. The keyed calls send their id as a one-entry
 * name/value map. Each call pairs its ApiRequest with a TypeToken subclass that names the generic
 * reply wrapper.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.client.api.WeatherApi;
import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.response.CityResponse;
import com.lorrovia.attendance.bean.response.ProvinceResponse;
import com.lorrovia.attendance.bean.response.WeatherResponse;
import com.lorrovia.attendance.http.ApiClient;
import com.lorrovia.attendance.http.ApiRequest;

import java.util.HashMap;
import java.util.Map;

public class WeatherApiImpl extends ApiClient implements WeatherApi {
    /**
     * Sends no params, so the request carries only its path.
     */
    @Override
    public WSListData<ProvinceResponse> getProvinces() {
        ApiRequest request = new ApiRequest();
        request.setPath("Weather/GetProvinces");
        return super.get(request, new ProvinceListType());
    }

    @Override
    public WSListData<CityResponse> getCities(String provinceId) {
        ApiRequest request = new ApiRequest();
        request.setPath("Weather/GetCities");
        Map<String, String> params = new HashMap<>();
        params.put("provinceId", provinceId);
        request.setParams(params);
        return super.get(request, new CityListType());
    }

    /**
     * super.get reaches the inherited ApiClient method, and since this class defines no get of its
     * own it acts the same as a plain get.
     */
    @Override
    public WSData<WeatherResponse> getWeatherByCityId(String cityId) {
        ApiRequest request = new ApiRequest();
        request.setPath("Weather/GetWeatherByCityId");
        Map<String, String> params = new HashMap<>();
        params.put("cityId", cityId);
        request.setParams(params);
        return super.get(request, new WeatherResultType());
    }
}
