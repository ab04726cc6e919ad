/*
 * Carries the single phone number that a verification code is sent to.
 */
package com.lorrovia.attendance.bean.param;

/**
 * 发送短信验证码请求
 */
public class SendSmsCodeRequest {
    private String phoneNumber;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
