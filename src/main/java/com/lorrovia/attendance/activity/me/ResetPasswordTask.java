/*
 * Submits a password reset in the background for the password-recovery screen and reports success.
 * onPreExecute shows loading, and runInBackground calls UserService.resetPassword with the stored
 * request. onPostExecute then hands the Boolean result to handleResetResult.
 */
package com.lorrovia.attendance.activity.me;

import com.lorrovia.attendance.action.BaseAction;
import com.lorrovia.attendance.service.UserService;
import com.lorrovia.attendance.bean.param.ResetPasswordRequest;
import com.lorrovia.attendance.common.ActionAsyncTask;
import com.lorrovia.attendance.common.ActivityStack;
import com.lorrovia.attendance.util.ToastUtil;

class ResetPasswordTask extends ActionAsyncTask {

	final BackPasswrodActivity activity;
	private final ResetPasswordRequest request;

	ResetPasswordTask(BackPasswrodActivity activity, UserService userService,
					  ResetPasswordRequest request) {
		super(userService);
		this.activity = activity;
		this.request = request;
	}

	protected Boolean resetPassword(UserService userService, Void... params) {
		return userService.resetPassword(request);
	}

	@Override
	protected Object runInBackground(BaseAction action, Object... params) {
		return resetPassword((UserService) action, (Void[]) params);
	}

	/**
	 * On true, ActivityStack is asked to finish all activities except activity.activity, and a
	 * toast asks the user to log in again. On false, only the loading indicator is dismissed.
	 */
	protected void handleResetResult(Boolean result) {
		activity.dismissLoading();
		if (result) {
			ActivityStack.getInstance().finishAllExcept(activity.activity);
			ToastUtil.show(activity.activity, "找回密码成功,请重新登录");
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResetResult((Boolean) result);
	}

	@Override
	protected void onPreExecute() {
		activity.showLoading(null);
	}
}
