/*
 * Read-only holder for the version information the server reports: a version string, its update
 * log text and a URL.
 */
package com.lorrovia.attendance.bean.response;

/**
 * 服务器版本信息
 */
public class VersionResponse {
    private String version;
    private String updateLog;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public String getUrl() {
        return url;
    }
}
