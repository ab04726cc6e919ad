/*
 * Registers first, then reuses LoginTask's sign-in with the new phone and password, so success
 * ends on MainActivity just as a normal login does.
 */
package com.lorrovia.attendance.activity.me;

import com.lorrovia.attendance.bean.param.RegistUserInfo;
import com.lorrovia.attendance.bean.response.CloudUser;
import com.lorrovia.attendance.service.UserService;

/**
 * 注册: 创建云用户, 然后用注册的手机号和密码登录 (同登录页)
 */
class RegisterTask extends LoginTask {

	private final RegistUserInfo info;

	RegisterTask(RegisterActivity activity, UserService userService, RegistUserInfo info,
			String phone, String password) {
		super(activity, userService, phone, password);
		this.info = info;
	}

	@Override
	protected CloudUser runInBackground(UserService userService, Void... params) {
		if (!userService.register(info)) {
			// Swaps the toast text. If registration succeeds but sign-in then fails, the login
			// message remains.
			failure = "注册失败";
			return null;
		}
		return super.runInBackground(userService, params);
	}
}
