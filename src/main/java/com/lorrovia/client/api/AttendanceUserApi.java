/*
 * Declares the cloud user account calls: creating, reading and updating a user, password change
 * and reset, SMS codes and feedback.
 */
package com.lorrovia.client.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.param.ChangePasswordRequest;
import com.lorrovia.attendance.bean.param.FeedbackRequest;
import com.lorrovia.attendance.bean.param.RegistUserInfo;
import com.lorrovia.attendance.bean.param.ResetPasswordRequest;
import com.lorrovia.attendance.bean.param.SendSmsCodeRequest;
import com.lorrovia.attendance.bean.param.UpdateUserRequest;
import com.lorrovia.attendance.bean.response.CloudUser;

/**
 * 用户相关接口
 */
public interface AttendanceUserApi {
    WSData<CloudUser> updateCloudUser(UpdateUserRequest request);

    WSData<CloudUser> createCloudUser(RegistUserInfo request);

    /**
     * Both SMS calls, this one and sendVerifyCode, take the same SendSmsCodeRequest type.
     */
    WSData<String> sendPhoneCode(SendSmsCodeRequest request);

    WSData<CloudUser> getCloudUser(String userName);

    WSData<String> changePassword(ChangePasswordRequest request);

    WSData<String> addFeedback(FeedbackRequest request);

    /**
     * Unlike changePassword, which returns a String, a reset returns the CloudUser.
     */
    WSData<CloudUser> resetPassword(ResetPasswordRequest request);

    WSData<String> sendVerifyCode(SendSmsCodeRequest request);
}
