/*
 * Read-only employee record that is Serializable, so it can be put into an Intent or Bundle;
 * EmployeeAdapter shows its code and Chinese name.
 */
package com.lorrovia.attendance.bean.response;

import java.io.Serializable;

/**
 * 员工
 */
public class EmployeeResponse implements Serializable {
    private String companyId;
    /**
     * employeeId and employeeCode are separate strings, and the list rows show the code, not the
     * id.
     */
    private String employeeId;
    private String employeeCode;
    private String userRowId;
    private String chineseName;

    public String getCompanyId() {
        return companyId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getUserRowId() {
        return userRowId;
    }

    public String getChineseName() {
        return chineseName;
    }
}
