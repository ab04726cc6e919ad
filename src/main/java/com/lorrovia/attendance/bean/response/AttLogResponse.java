/*
 * Read-only attendance record that mixes per-day times with summary figures. Sign-in, sign-out,
 * late and early amounts, totals and flow times are ints, while the date, time range, department
 * and name are strings. Fields have getters only.
 */
package com.lorrovia.attendance.bean.response;

/**
 * 考勤记录
 */
public class AttLogResponse {
    private int signInTime;
    private int signOutTime;
    private int lateTime;
    private int earlyTime;
    /**
     * absentTime and sumHour are doubles, unlike the other time amounts, so they can hold
     * fractions such as 0.5.
     */
    private double absentTime;
    private String spanSubType;
    private int totalTime;
    private String timeType;
    private double sumHour;
    private int flowStartTime;
    private int flowEndTime;
    /**
     * startTime and endTime are strings, while signInTime and signOutTime are ints, so the two
     * pairs must be handled differently when they are compared or shown.
     */
    private String startTime;
    private String endTime;
    private String departmentId;
    private String chineseName;
    private String attDate;

    public int getSignInTime() {
        return signInTime;
    }

    public int getSignOutTime() {
        return signOutTime;
    }

    public int getLateTime() {
        return lateTime;
    }

    public int getEarlyTime() {
        return earlyTime;
    }

    public double getAbsentTime() {
        return absentTime;
    }

    public String getSpanSubType() {
        return spanSubType;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public String getTimeType() {
        return timeType;
    }

    public double getSumHour() {
        return sumHour;
    }

    public int getFlowStartTime() {
        return flowStartTime;
    }

    public int getFlowEndTime() {
        return flowEndTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getChineseName() {
        return chineseName;
    }

    public String getAttDate() {
        return attDate;
    }
}
