/*
 * Version-check body carrying iMIE, platform, userRowId and version, each set through its own
 * setter; any field that is not set stays null.
 */
package com.lorrovia.attendance.bean.param;

/**
 * 版本检查请求
 */
public class VersionRequest {
    private String iMIE;
    private String platform;
    private String userRowId;
    private String version;

    public void setiMIE(String iMIE) {
        this.iMIE = iMIE;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUserRowId(String userRowId) {
        this.userRowId = userRowId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
