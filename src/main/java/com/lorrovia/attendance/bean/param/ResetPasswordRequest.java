/*
 * Password-reset body that combines the phone number, the SMS verification code, a token and the
 * new password, each filled in by a setter.
 */
package com.lorrovia.attendance.bean.param;

/**
 * 找回密码请求
 */
public class ResetPasswordRequest {
    private String phoneNumber;
    private String verifyCode;
    private String token;
    /**
     * newPassword is stored as given, with no hashing or length check here.
     */
    private String newPassword;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
