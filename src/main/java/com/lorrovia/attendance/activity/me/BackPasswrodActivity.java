/*
 * Password reset screen. The get-code button checks the phone number and starts
 * BackPasswordSmsTask. Submit checks the fields and starts ResetPasswordTask with the phone, code,
 * token and new password. Both tasks share one lazily created UserService.
 */
package com.lorrovia.attendance.activity.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lorrovia.attendance.R;
import com.lorrovia.attendance.activity.BaseActivity;
import com.lorrovia.attendance.bean.param.ResetPasswordRequest;
import com.lorrovia.attendance.bean.param.SendSmsCodeRequest;
import com.lorrovia.attendance.service.UserService;
import com.lorrovia.attendance.util.ToastUtil;
import com.lorrovia.attendance.util.ValidateUtils;

/**
 * 找回密码: 手机号取短信验证码, 再设新密码
 */
public class BackPasswrodActivity extends BaseActivity {

	@ViewInject(R.id.et_phone)
	EditText etPhone;

	@ViewInject(R.id.et_code)
	EditText etCode;

	@ViewInject(R.id.et_password)
	EditText etPassword;

	@ViewInject(R.id.btn_get_code)
	Button btnGetCode;

	/** 验证码令牌, 重置时一并提交 */
	String smsToken;
	SmsCountDownTimer countDownTimer;
	private UserService userService;

	/** 倒计时结束后恢复获取验证码按钮 */
	void resetSendCodeButton(TextView tv) {
		// Returns the button to blue, relabels it for a resend and enables it again.
		tv.setBackgroundResource(R.drawable.button_bg_blue);
		tv.setText("重新发送");
		tv.setEnabled(true);
	}

	@Override
	public void setupLayout() {
		setContentView(R.layout.activity_back_password);
	}

	@Override
	public void initView() {
		setTitleText(getTitle().toString());
	}

	@Override
	public void loadData() {
	}

	@OnClick(R.id.btn_get_code)
	public void clickGetCode(View view) {
		String phone = etPhone.getText().toString();
		// Emptiness is checked before format so each case gets its own toast. Either failure
		// returns without sending a request.
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.show(this, "请输入手机号");
			return;
		}
		if (!ValidateUtils.isPhoneNumber(phone)) {
			ToastUtil.show(this, "请输入正确的手机号");
			return;
		}
		SendSmsCodeRequest request = new SendSmsCodeRequest();
		request.setPhoneNumber(phone);
		// Runs with no parameters; the task receives the request through its constructor.
		new BackPasswordSmsTask(this, getUserService(), request).execute(new Void[0]);
	}

	@OnClick(R.id.btn_submit)
	public void clickSubmit(View view) {
		// Checks only that each field is filled, in the order phone, code, new password, and stops
		// at the first empty one with its toast.
		String phone = etPhone.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.show(this, "请输入手机号");
			return;
		}
		String code = etCode.getText().toString();
		if (TextUtils.isEmpty(code)) {
			ToastUtil.show(this, "请输入短信验证码");
			return;
		}
		String password = etPassword.getText().toString();
		if (TextUtils.isEmpty(password)) {
			ToastUtil.show(this, "请输入新密码");
			return;
		}
		ResetPasswordRequest request = new ResetPasswordRequest();
		request.setPhoneNumber(phone);
		request.setVerifyCode(code);
		// smsToken is read as it stands at submit time and is null until something assigns it.
		request.setToken(smsToken);
		request.setNewPassword(password);
		new ResetPasswordTask(this, getUserService(), request).execute(new Void[0]);
	}

	/**
	 * Created on first use and kept for this screen. It gets the application context, which
	 * outlives the activity.
	 */
	public UserService getUserService() {
		if (userService == null) {
			userService = new UserService(getApplicationContext());
		}
		return userService;
	}
}
