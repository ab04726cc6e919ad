/*
 * Filter for DataHelper's paged department query; it has only setters, and any field that is not
 * set stays null.
 */
package com.lorrovia.attendance.bean.param;

/**
 * 部门查询
 */
public class QueryDepartmentRequest {
    private String companyId;
    private String userId;
    private String deptCode;
    private String deptName;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
