/*
 * Sign-in screen. Login checks the two fields and starts LoginTask, while the register and
 * forgot-password links just open those screens on top of this one. The UserService is created on
 * first use and reused.
 */
package com.lorrovia.attendance.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lorrovia.attendance.R;
import com.lorrovia.attendance.activity.BaseActivity;
import com.lorrovia.attendance.service.UserService;
import com.lorrovia.attendance.util.ToastUtil;

/**
 * 登录页 (应用的启动界面)
 */
public class LoginActivity extends BaseActivity {

	@ViewInject(R.id.et_user_name)
	EditText etUserName;

	@ViewInject(R.id.et_password)
	EditText etPassword;

	private UserService userService;

	@Override
	public void setupLayout() {
		setContentView(R.layout.activity_login);
	}

	@Override
	public void initView() {
		setTitleText(getTitle().toString());
	}

	@Override
	public void loadData() {
	}

	@OnClick(R.id.btn_login)
	public void clickLogin(View view) {
		// The user name is trimmed, so a name of only spaces counts as empty. The password is
		// taken as typed, spaces included.
		String userName = etUserName.getText().toString().trim();
		if (TextUtils.isEmpty(userName)) {
			ToastUtil.show(this, "请输入用户名");
			return;
		}
		String password = etPassword.getText().toString();
		if (TextUtils.isEmpty(password)) {
			ToastUtil.show(this, "请输入密码");
			return;
		}
		// Runs in the background; LoginTask handles the result, not this screen.
		new LoginTask(this, getUserService(), userName, password).execute(new Void[0]);
	}

	@OnClick(R.id.tv_register)
	public void clickRegister(View view) {
		startActivity(new Intent(this, SelectRegisterActivity.class));
	}

	@OnClick(R.id.tv_forget_password)
	public void clickForgetPassword(View view) {
		startActivity(new Intent(this, BackPasswrodActivity.class));
	}

	public UserService getUserService() {
		if (userService == null) {
			// Uses the application context, so the service does not hold on to this screen.
			userService = new UserService(getApplicationContext());
		}
		return userService;
	}
}
