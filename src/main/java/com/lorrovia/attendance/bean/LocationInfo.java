/*
 * Mutable set of location fields, all kept as strings, coordinates included, so values are stored
 * without being parsed. The setters let a caller build an instance one field at a time.
 */
package com.lorrovia.attendance.bean;

/**
 * 位置信息 (PreferenceStore 保存与读取)
 */
public class LocationInfo {
    private String address;
    /**
     * Latitude and longitude are strings, so any numeric use has to parse them and handle null or
     * malformed text.
     */
    private String latitude;
    private String longitude;
    private String city;
    private String cityCode;
    private String adCode;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
