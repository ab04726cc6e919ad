/*
 * Registration payload that covers the account, the company and the requesting client. Every field
 * has only a setter, and the int fields type and clientType stay 0 when their setters are not
 * called.
 */
package com.lorrovia.attendance.bean.param;

/**
 * 注册信息
 */
public class RegistUserInfo {
    private int type;
    private String phoneNumber;
    /**
     * The password is stored exactly as given; this class does no hashing or checking.
     */
    private String password;
    private String companyName;
    private String companyShortName;
    private String scale;
    private String userName;
    private String email;
    private int clientType;
    private String platform;
    private String version;
    /**
     * verifyCode is stored as given, and nothing in this class checks it against phoneNumber.
     */
    private String verifyCode;

    public void setType(int type) {
        this.type = type;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
