package com.lorrovia.attendance.bean.response;

/**
 * 城市
 */
public class CityResponse {
}
