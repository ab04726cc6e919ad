/*
 * Read-only holder for one overtime record: start and end times as strings, a length in hours, an
 * integer overtime type and free-text content, with getters only.
 */
package com.lorrovia.attendance.bean.response;

/**
 * 加班记录
 */
public class OvertimeResponse {
    private String startTime;
    private String endTime;
    /**
     * A double, so fractional lengths such as 1.5 hours can be held.
     */
    private double hours;
    private int overtimeType;
    private String content;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getHours() {
        return hours;
    }

    public int getOvertimeType() {
        return overtimeType;
    }

    public String getContent() {
        return content;
    }
}
