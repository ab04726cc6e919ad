/*
 * Converts a WGS-84 point to GCJ-02 by adding an offset computed from two polynomial-plus-sine
 * series centred on longitude 105 and latitude 35. convert first rejects out-of-range input, then
 * returns points outside a rough bounding box unchanged, and otherwise treats the series values as
 * distances in metres and turns them into degrees with the ellipsoid's radii of curvature at that
 * latitude.
 */
package com.lorrovia.attendance.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 坐标转换: GPS 的 WGS-84 坐标转成高德地图所用的 GCJ-02 坐标
 */
public class CoordinateUtil {

	/** 克拉索夫斯基椭球的长半轴 */
	private static final double A = 6378245.0;
	/** 克拉索夫斯基椭球的第一偏心率平方 */
	private static final double EE = 0.00669342162296594323;

	/**
	 * 结果的 "lat" 和 "lon" 是 GCJ-02 的纬度和经度; 国外的点不偏移, 原样返回;
	 * 读不出的点 (非数值或超出经纬度范围) 两者都为 0.
	 */
	public static Map<String, Double> convert(double longitude, double latitude) {
		Map<String, Double> result = new HashMap<String, Double>();
		result.put("lat", 0d);
		result.put("lon", 0d);
		// The negated test also sends NaN to the zero result, since any comparison with NaN is
		// false; longitude 200 likewise gives lat 0 and lon 0.
		if (!(Math.abs(longitude) <= 180 && Math.abs(latitude) <= 90)) {
			return result;
		}
		// The box spans longitude 72.004 to 137.8347 and latitude 0.8293 to 55.8271; e.g. (2.35,
		// 48.85) lies outside and is returned as is.
		if (outOfChina(longitude, latitude)) {
			result.put("lat", latitude);
			result.put("lon", longitude);
			return result;
		}
		double dLat = transformLat(longitude - 105.0, latitude - 35.0);
		double dLon = transformLon(longitude - 105.0, latitude - 35.0);
		double radLat = latitude / 180.0 * Math.PI;
		// magic is 1 - e²·sin²φ, the term shared by both radii of curvature.
		double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
		double sqrtMagic = Math.sqrt(magic);
		// A(1-e²)/magic^1.5 is the meridian radius, so metres ×180/(radius·π) gives degrees of
		// latitude.
		dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
		// A/sqrt(magic)·cosφ is the radius of the parallel, which converts the east offset to
		// degrees of longitude.
		dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
		result.put("lat", latitude + dLat);
		result.put("lon", longitude + dLon);
		return result;
	}

	private static boolean outOfChina(double lon, double lat) {
		return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
	}

	/**
	 * x and y are offsets from longitude 105 and latitude 35; the result is the northward shift in
	 * metres before conversion.
	 */
	private static double transformLat(double x, double y) {
		double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
		ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
		ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
		ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
		return ret;
	}

	/**
	 * Same inputs as transformLat; the result is the eastward shift in metres before conversion.
	 */
	private static double transformLon(double x, double y) {
		double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
		ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
		ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
		ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
		return ret;
	}
}
