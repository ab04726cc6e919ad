/*
 * Read-only profile of a cloud user, holding account ids and type, the company, department and
 * employee the user belongs to, and menuList and productType. Every field is a string with only a
 * getter.
 */
package com.lorrovia.attendance.bean.response;

/**
 * 云用户 (登录后保存在数据库中)
 */
public class CloudUser {
    private String userRowId;
    private String userId;
    private String userName;
    private String userType;
    private String companyId;
    private String departmentId;
    private String employeeId;
    private String employeeCode;
    /**
     * menuList is one string rather than a list, so callers have to split or parse it themselves.
     */
    private String menuList;
    private String productType;

    public String getUserRowId() {
        return userRowId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getMenuList() {
        return menuList;
    }

    public String getProductType() {
        return productType;
    }
}
