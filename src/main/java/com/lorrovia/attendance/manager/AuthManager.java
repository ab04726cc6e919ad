/*
 * Lazily created singleton that holds the app and user ClientToken values passed to its setters,
 * and the Context used to start and stop AuthodService.
 */
package com.lorrovia.attendance.manager;

import android.content.Context;
import android.content.Intent;

import com.lorrovia.attendance.bean.ClientToken;
import com.lorrovia.attendance.localservice.AuthodService;

public class AuthManager {
	/**
	 * Created on the first getInstance call and never reset afterwards.
	 */
	private static AuthManager instance;
	private Context context;
	private ClientToken appToken;
	private ClientToken userToken;

	private AuthManager() {}

	public static AuthManager getInstance() {
		if (null == instance) {
			instance = new AuthManager();
		}
		return instance;
	}

	// 设置AppToken
	public void setAppToken(ClientToken appToken) {
		this.appToken = appToken;
	}

	// 获取AppToken
	public ClientToken getAppToken() {
		return appToken;
	}

	// 设置UserToken
	public void setUserToken(ClientToken userToken) {
		this.userToken = userToken;
	}

	// 启动授权服务
	public void startAuthService() {
		// setContext must have run first; AttendApplication.init calls it at startup.
		Intent service = new Intent(context, AuthodService.class);
		context.startService(service);
	}

	// 停止授权服务
	public void stopAuthService() {
		Intent service = new Intent(context, AuthodService.class);
		context.stopService(service);
	}

	/**
	 * The only caller, AttendApplication.init(), passes the application context, so no activity is
	 * held here.
	 */
	public void setContext(Context context) {
		this.context = context;
	}
	// 获取私人用户Token信息
	public ClientToken getUserToken() {
		return userToken;
	}
}
