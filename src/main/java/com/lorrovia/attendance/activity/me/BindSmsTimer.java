/*
 * Countdown for the bind-phone screen that reuses SmsCountDownTimer for the ticking and only
 * overrides onFinish.
 */
package com.lorrovia.attendance.activity.me;

import android.widget.TextView;

/**
 * 绑定手机页的验证码倒计时: 显示同SmsCountDownTimer, 结束时恢复绑定手机页的按钮
 */
class BindSmsTimer extends SmsCountDownTimer {

	private final BindPhoneActivity bindActivity;
	private final TextView button;

	BindSmsTimer(BindPhoneActivity activity, TextView textView, long millisInFuture, long countDownInterval) {
		super(null, textView, millisInFuture, countDownInterval);
		this.bindActivity = activity;
		// Same TextView as the one given to super, so the view that counts down is the one
		// restored.
		this.button = textView;
	}

	@Override
	public void onFinish() {
		bindActivity.resetSendCodeButton(button);
	}
}
