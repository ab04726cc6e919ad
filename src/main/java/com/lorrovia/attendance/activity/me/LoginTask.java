/*
 * Signs in in the background with a loading view shown throughout. A returned user means success
 * and a switch to MainActivity; null means the failure toast.
 */
package com.lorrovia.attendance.activity.me;

import android.content.Intent;

import com.lorrovia.attendance.activity.BaseActivity;
import com.lorrovia.attendance.activity.MainActivity;
import com.lorrovia.attendance.bean.response.CloudUser;
import com.lorrovia.attendance.common.ActionAsyncTask;
import com.lorrovia.attendance.common.ActivityStack;
import com.lorrovia.attendance.service.UserService;
import com.lorrovia.attendance.util.ToastUtil;

/**
 * 后台登录; 成功后打开主界面并结束其余界面, 被拒绝时留在原界面并提示
 */
class LoginTask extends ActionAsyncTask<UserService, Void, Void, CloudUser> {

	final BaseActivity activity;
	private final String userName;
	private final String password;
	/** 失败时的提示 */
	String failure = "登录失败,请检查用户名和密码";

	LoginTask(BaseActivity activity, UserService userService, String userName, String password) {
		super(userService);
		this.activity = activity;
		this.userName = userName;
		this.password = password;
	}

	@Override
	protected void onPreExecute() {
		activity.showLoading(null);
	}

	@Override
	protected CloudUser runInBackground(UserService userService, Void... params) {
		return userService.signIn(userName, password);
	}

	@Override
	protected void onPostExecute(CloudUser user) {
		// Dismissed before the branch, so the loading view closes on both outcomes.
		activity.dismissLoading();
		if (user != null) {
			activity.startActivity(new Intent(activity, MainActivity.class));
			// Runs after startActivity, whose new screen is not yet created, so this closes only
			// the screens already open, this one included.
			ActivityStack.getInstance().finishAll();
		} else {
			ToastUtil.show(activity, failure);
		}
	}
}
