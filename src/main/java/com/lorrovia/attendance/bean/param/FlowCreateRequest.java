/*
 * Request body for creating a flow. Callers set the applicant status, company, creator and
 * employee ids through setters, and the class has no getters.
 */
package com.lorrovia.attendance.bean.param;

import java.util.List;

/**
 * 创建流程请求
 */
public class FlowCreateRequest {
    private String applicantStatus;
    private String companyId;
    private String createdUserId;
    private List<String> employeeIds;

    public void setApplicantStatus(String applicantStatus) {
        this.applicantStatus = applicantStatus;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCreatedUserId(String createdUserId) {
        this.createdUserId = createdUserId;
    }

    /**
     * The list is kept as passed, so later changes the caller makes to it also change this
     * request.
     */
    public void setEmployeeIds(List<String> employeeIds) {
        this.employeeIds = employeeIds;
    }
}
