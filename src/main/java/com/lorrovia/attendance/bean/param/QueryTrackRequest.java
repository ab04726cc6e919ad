/*
 * Request for one employee's location track on a given date, carrying the attendance date,
 * company, employee code and user id, each set through its own setter.
 */
package com.lorrovia.attendance.bean.param;

/**
 * 位置轨迹查询
 */
public class QueryTrackRequest {
    private String attDate;
    private String companyId;
    private String employeeCode;
    private String userId;

    public void setAttDate(String attDate) {
        this.attDate = attDate;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
