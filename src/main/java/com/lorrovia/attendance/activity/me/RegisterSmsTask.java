/*
 * Requests a registration SMS code behind a loading view. A non-null token means success:
 * tv_get_code is disabled and grayed and a countdown starts. Null relabels the button for another
 * try.
 */
package com.lorrovia.attendance.activity.me;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.bean.param.SendSmsCodeRequest;
import com.lorrovia.attendance.common.ActionAsyncTask;
import com.lorrovia.attendance.service.UserService;

/**
 * 注册时请求短信验证码; 成功后tv_get_code倒计时60秒, 结束时恢复
 */
class RegisterSmsTask extends ActionAsyncTask<UserService, Void, Void, String> {

	private final RegisterActivity activity;
	private final SendSmsCodeRequest request;

	RegisterSmsTask(RegisterActivity activity, UserService userService, SendSmsCodeRequest request) {
		super(userService);
		this.activity = activity;
		this.request = request;
	}

	@Override
	protected void onPreExecute() {
		activity.showLoading(null);
	}

	@Override
	protected String runInBackground(UserService userService, Void... params) {
		return userService.sendSmsCode(request);
	}

	@Override
	protected void onPostExecute(String smsToken) {
		activity.dismissLoading();
		if (smsToken != null) {
			activity.tvGetCode.setEnabled(false);
			activity.tvGetCode.setBackgroundResource(R.drawable.button_bg_gray);
			// 倒计时显示同找回密码页, 结束时恢复注册页的按钮
			new SmsCountDownTimer(null, activity.tvGetCode, 60 * 1000, 1000) {
				@Override
				public void onFinish() {
					RegisterSmsTask.this.activity.resetSendCodeButton(RegisterSmsTask.this.activity.tvGetCode);
				}
			}.start();
		} else {
			// The button stays enabled here, so the user can tap again at once.
			activity.tvGetCode.setText("获取失败,重新获取");
		}
	}
}
