/*
 * Read-only city record with an id, a province name and a city name; it is Serializable, so an
 * instance can be put into an Intent or Bundle.
 */
package com.lorrovia.attendance.bean;

import java.io.Serializable;

/**
 * 城市信息 (天气页)
 */
public class CityInfo implements Serializable {
    private int cityId;
    private String provinceName;
    private String cityName;

    public int getCityId() {
        return cityId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }
}
