/*
 * Implements AttendanceUserApi over ApiClient for account operations: registering, reading and
 * updating the cloud user, changing or resetting a password, sending SMS codes and submitting
 * feedback. Each method builds an ApiRequest with one endpoint path and puts its input in the body
 * for a POST or in the params for a GET. It then passes a matching TypeToken so the reply comes
 * back as WSData of CloudUser or String. Four calls switch authentication off: createCloudUser,
 * sendPhoneCode, resetPassword and sendVerifyCode. The rest keep the ApiRequest default.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.param.ChangePasswordRequest;
import com.lorrovia.attendance.bean.param.FeedbackRequest;
import com.lorrovia.attendance.bean.param.RegistUserInfo;
import com.lorrovia.attendance.bean.param.ResetPasswordRequest;
import com.lorrovia.attendance.bean.param.SendSmsCodeRequest;
import com.lorrovia.attendance.bean.param.UpdateUserRequest;
import com.lorrovia.attendance.bean.response.CloudUser;
import com.lorrovia.attendance.http.ApiClient;
import com.lorrovia.attendance.http.ApiRequest;
import com.lorrovia.client.api.AttendanceUserApi;

/**
 * 用户相关接口
 */
public class UserApi extends ApiClient implements
        AttendanceUserApi {

    public UserApi() {
        super();
    }

    @Override
    public WSData<CloudUser> updateCloudUser(UpdateUserRequest request) {
        // 更新云用户信息
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath("User/UpdateCloudUser");
        apiRequest.setBody(request);
        return post(apiRequest,
                new UpdateUserTypeToken());
    }

    @Override
    public WSData<CloudUser> createCloudUser(RegistUserInfo request) {
        // 创建云用户信息
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath("User/CreateCloudUser");
        apiRequest.setBody(request);
        // Registration is one of the calls flagged needAuth false. updateCloudUser, which sends
        // changes to an existing user, keeps the default.
        apiRequest.setNeedAuth(false);
        return post(apiRequest, new CreateUserTypeToken());
    }

    @Override
    public WSData<String> sendPhoneCode(SendSmsCodeRequest request) {
        // 发送手机验证码
        ApiRequest apiRequest = new ApiRequest();
        // This uses the User/SendPhoneCode endpoint. sendVerifyCode below takes the same
        // SendSmsCodeRequest but posts it to Support/SendSmsVerifyCode.
        apiRequest.setPath("User/SendPhoneCode");
        apiRequest.setBody(request);
        apiRequest.setNeedAuth(false);
        return post(apiRequest, new SmsCodeTypeToken());
    }

   

    @Override
    public WSData<CloudUser> getCloudUser(String userName) {
        ApiRequest request = new ApiRequest();
        request.setPath("User/GetCloudUser");
        // The user name is passed as the params object itself, not as a named map entry like the
        // other GET calls.
        request.setParams(userName);
        return get(request, new CloudUserTypeToken());
    }

    @Override
    public WSData<String> changePassword(ChangePasswordRequest request) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath("User/ChangeUserPassword");
        apiRequest.setBody(request);
        return post(apiRequest, new PasswordTypeToken());
    }

    @Override
    public WSData<String> addFeedback(FeedbackRequest request) {
        // 提交意见反馈
        ApiRequest apiRequest = new ApiRequest();
        // Feedback goes to a Weixin/ path rather than a User/ path, and it keeps the default auth
        // setting.
        apiRequest.setPath("Weixin/AddFeedback");
        apiRequest.setBody(request);
        return post(apiRequest, new FeedbackTypeToken());
    }

    @Override
    public WSData<CloudUser> resetPassword(ResetPasswordRequest request) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath("User/ResetUserPassword");
        apiRequest.setBody(request);
        // Unlike changePassword, reset runs without auth and returns a CloudUser instead of a
        // string.
        apiRequest.setNeedAuth(false);
        return post(apiRequest,
                new ResetPasswordTypeToken());
    }

	@Override
	public WSData<String> sendVerifyCode(SendSmsCodeRequest request) {
		// 发送短信验证码
		ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath("Support/SendSmsVerifyCode");
        apiRequest.setBody(request);
        apiRequest.setNeedAuth(false);
        return post(apiRequest, new VerifyCodeTypeToken());
	}
}
