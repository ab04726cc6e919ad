/*
 * Read-only holder for one point of a location track: longitude and latitude, a position text, and
 * the attendance date and time recorded at that point.
 */
package com.lorrovia.attendance.bean.response;

/**
 * 位置轨迹
 */
public class QueryTrackResponse {
    private double longitude;
    private double latitude;
    private String position;
    private String attDate;
    private int attTime;

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getPosition() {
        return position;
    }

    public String getAttDate() {
        return attDate;
    }

    public int getAttTime() {
        return attTime;
    }
}
