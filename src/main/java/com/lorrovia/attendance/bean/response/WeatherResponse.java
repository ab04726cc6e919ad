/*
 * Read-only holder for weather: a description text, an integer temperature and a list of
 * forecasts.
 */
package com.lorrovia.attendance.bean.response;

import java.util.List;

/**
 * 天气
 */
public class WeatherResponse {
    private String text;
    private int temp;
    /**
     * Entries reuse this type, so each forecast can itself carry a forecast list.
     */
    private List<WeatherResponse> weatherForecasts;

    public String getText() {
        return text;
    }

    public int getTemp() {
        return temp;
    }

    public List<WeatherResponse> getWeatherForecasts() {
        return weatherForecasts;
    }
}
