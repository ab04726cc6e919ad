/*
 * Filter for DataHelper's paged employee query, set through setters only; fields that are not set
 * stay null. For example, a search by name alone leaves employeeCode and noConvDeptId null.
 */
package com.lorrovia.attendance.bean.param;

/**
 * 员工查询
 */
public class QueryEmployeeRequest {
    private String companyId;
    private String userId;
    private String employeeCode;
    private String chineseName;
    private String noConvDeptId;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public void setNoConvDeptId(String noConvDeptId) {
        this.noConvDeptId = noConvDeptId;
    }
}
