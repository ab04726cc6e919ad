/*
 * Department record holding an id, a company id and a name; it is Serializable, so it can be put
 * into an Intent extra, and DepartmentAdapter shows its name.
 */
package com.lorrovia.attendance.bean.response;

import java.io.Serializable;

/**
 * 部门
 */
public class DepartmentResponse implements Serializable {
    private String departmentId;
    private String companyId;
    private String name;

    public DepartmentResponse() {
    }

    public DepartmentResponse(String departmentId, String companyId, String name) {
        this.departmentId = departmentId;
        this.companyId = companyId;
        this.name = name;
    }

    /**
     * This constructor leaves companyId null.
     */
    public DepartmentResponse(String departmentId, String name) {
        this.departmentId = departmentId;
        this.name = name;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getName() {
        return name;
    }
}
