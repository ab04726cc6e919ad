/*
 * Query for applications within a date range, narrowed by company, applicant, department, user,
 * main type and sub-type. All eight fields are strings set through setters, and each is null when
 * not set.
 */
package com.lorrovia.attendance.bean.param;

/**
 * 流程(申请)查询
 */
public class QueryFlowInfoRequest {
    /**
     * The dates are plain strings in whatever format the caller passes, and nothing here checks
     * that startDate comes before endDate.
     */
    private String startDate;
    private String endDate;
    private String companyId;
    private String applicantId;
    private String departmentId;
    private String userId;
    private String mainType;
    private String subTypeId;

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setApplicantId(String applicantId) {
        this.applicantId = applicantId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public void setSubTypeId(String subTypeId) {
        this.subTypeId = subTypeId;
    }
}
