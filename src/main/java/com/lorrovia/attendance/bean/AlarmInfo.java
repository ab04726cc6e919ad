/*
 * Data holder for a single alarm. Only the open flag can be changed here, through setOpen; every
 * other field has a getter and no setter.
 */
package com.lorrovia.attendance.bean;

import java.util.Date;
import java.util.List;

/**
 * 闹钟/提醒信息, 保存在数据库中 (AlarmScheduler, AlarmAlertActivity)
 */
public class AlarmInfo {
    private int id;
    private int hour;
    private int minute;
    private Date time;
    /**
     * The stored list itself is returned, so a caller that changes it also changes this alarm.
     */
    private List<Integer> report;
    private int interval;
    private String music;
    private int type;
    private String desc;
    private String remark;
    /**
     * AlarmCheckListener compares this flag with the switch state and skips the update when they
     * already match.
     */
    private boolean isOpen;

    public int getId() {
        return id;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public Date getTime() {
        return time;
    }

    public List<Integer> getReport() {
        return report;
    }

    public int getInterval() {
        return interval;
    }

    public String getMusic() {
        return music;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        this.isOpen = open;
    }
}
