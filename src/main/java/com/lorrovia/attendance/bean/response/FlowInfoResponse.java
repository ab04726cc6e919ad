/*
 * Read-only application record as listed by FlowInfoAdapter, holding a sub-type name, start and
 * end dates, and a status string that the adapter maps to a label by index.
 */
package com.lorrovia.attendance.bean.response;

/**
 * 流程信息
 */
public class FlowInfoResponse {
    private String subTypeName;
    private String startDate;
    private String endDate;
    private String status;

    public String getSubTypeName() {
        return subTypeName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStatus() {
        return status;
    }
}
