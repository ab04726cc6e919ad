/*
 * Lazily created singleton that shares location data between its callers: a current point and
 * address, a target point and address, and a ready flag. Setters and getters do no checking, and
 * the flag is set separately from the points. reset returns every field to its starting state.
 */
package com.lorrovia.attendance.manager;

import com.amap.api.services.core.LatLonPoint;

/*
 * 作用: 获取当前位置后的信息的一个容器
 *      采用单例模式
 * */
public class LocationHolder {
	
	private static LocationHolder instance;

	/**
	 * False until setLocationReady(true) is called; reset sets it back to false.
	 */
	private boolean locationReady = false;
	
	private LatLonPoint currentLocation;
	private String currentAddress;
	
	/**
	 * Kept separately from the current location; nothing here compares the two.
	 */
	private LatLonPoint targetLocation;
	private String targetAddress;

	private LocationHolder() {}

	public static LocationHolder getInstance() {
		if (null == instance) {
			instance = new LocationHolder();
		}
		return instance;
	}

	public void setCurrentLocation(LatLonPoint latLng) {
		this.currentLocation = latLng;
	}

	public void setCurrentAddress(String address) {
		this.currentAddress = address;
	}

	public void setLocationReady(boolean locationReady) {
		this.locationReady = locationReady;
	}

    public void reset() {
        this.currentLocation = null;
        this.targetLocation = null;
        this.currentAddress = null;
        this.targetAddress = null;
        this.locationReady = false;
    }

    public void setTargetLocation(LatLonPoint location) {
        this.targetLocation = location;
    }

    public void setTargetAddress(String targetAddress) {
        this.targetAddress = targetAddress;
    }

    public LatLonPoint getCurrentLocation() {
        return currentLocation;
    }

    public String getCurrentAddress() {
        return currentAddress;
    }

    public LatLonPoint getTargetLocation() {
        return targetLocation;
    }

    public String getTargetAddress() {
        return targetAddress;
    }

    public boolean isLocationReady() {
		return locationReady;
	}
}
