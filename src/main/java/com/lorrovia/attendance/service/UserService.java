/*
 * Groups the account calls, each made synchronously through UserApi or AuthApi and judged by its
 * WSData envelope. sendSmsCode unwraps the data, resetPassword and register look only at
 * isSuccess, and signIn chains steps in a fixed order: credentials are saved, a token is fetched
 * and stored in AuthManager before the user lookup, the local user table is replaced, and only
 * then is the auth service started.
 */
package com.lorrovia.attendance.service;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lorrovia.attendance.AttendApplication;
import com.lorrovia.attendance.action.BaseAction;
import com.lorrovia.attendance.api.AuthApi;
import com.lorrovia.attendance.api.UserApi;
import com.lorrovia.attendance.bean.ClientToken;
import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.param.AuthParam;
import com.lorrovia.attendance.bean.param.RegistUserInfo;
import com.lorrovia.attendance.bean.param.ResetPasswordRequest;
import com.lorrovia.attendance.bean.param.SendSmsCodeRequest;
import com.lorrovia.attendance.bean.response.CloudUser;
import com.lorrovia.attendance.manager.AuthManager;
import com.lorrovia.attendance.util.AuthStorage;

/**
 * 用户操作: 登录, 注册, 短信验证码, 找回密码
 */
public class UserService extends BaseAction {

	private final UserApi userApi = new UserApi();

	public UserService(Context context) {
		super(context);
	}

	/** 发送短信验证码, 返回验证码令牌, 失败时为null */
	public String sendSmsCode(SendSmsCodeRequest request) {
		return WSData.dataOf(userApi.sendVerifyCode(request));
	}

	/** 重置密码, 返回是否成功 */
	public Boolean resetPassword(ResetPasswordRequest request) {
		// A null result (failed call) and an envelope with success false both give false, so the
		// returned Boolean is never null.
		WSData<CloudUser> result = userApi.resetPassword(request);
		return result != null && result.isSuccess();
	}

	/** 注册云用户, 返回是否成功 */
	public boolean register(RegistUserInfo info) {
		WSData<CloudUser> result = userApi.createCloudUser(info);
		return result != null && result.isSuccess();
	}

	/**
	 * 登录: 保存登录名和密码, 换取用户令牌, 取得云用户并替换保存的用户, 启动授权服务.
	 * 返回登录的用户, 被拒绝或失败时为null
	 */
	public CloudUser signIn(String userName, String password) {
		AuthParam param = AttendApplication.getInstance().getAuthParam();
		param.setUserName(userName);
		param.setPassword(password);
		// The application's AuthParam is changed in place and saved before the token request, so
		// the new credentials stay saved even when sign-in then fails.
		AuthStorage.saveAuthParam(context, param);
		ClientToken token = WSData.dataOf(new AuthApi().requestUserToken(param));
		if (token == null) {
			return null;
		}
		// Stored before getCloudUser; if the lookup or the database step fails afterwards, the
		// token stays set although null is returned.
		AuthManager.getInstance().setUserToken(token);
		CloudUser user = WSData.dataOf(userApi.getCloudUser(userName));
		if (user == null) {
			return null;
		}
		try {
			// All CloudUser rows are deleted before the new user is saved, so afterwards the table
			// holds only this user.
			DbUtils db = DbUtils.create(context, "zhongke");
			db.deleteAll(CloudUser.class);
			db.save(user);
		} catch (DbException e) {
			e.printStackTrace();
			return null;
		}
		// Started last, only once every earlier step has succeeded.
		AuthManager.getInstance().startAuthService();
		return user;
	}
}
