/*
 * Lets the user choose between the default network server and a local server given by address and
 * port, then saves the choice and sends the app back to login. initView restores the saved path
 * and type into the form. onCheckedChanged keeps serviceType and the visibility of the address
 * rows in step with the radio buttons. clickSubmit builds and stores the URL, then clears saved
 * credentials, tokens and cached CloudUser rows.
 */
package com.lorrovia.attendance.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.lorrovia.attendance.AttendApplication;
import com.lorrovia.attendance.R;
import com.lorrovia.attendance.manager.AuthManager;
import com.lorrovia.attendance.activity.BaseActivity;
import com.lorrovia.attendance.bean.param.AuthParam;
import com.lorrovia.attendance.bean.response.CloudUser;
import com.lorrovia.attendance.common.ActivityStack;
import com.lorrovia.attendance.common.PreferenceStore;
import com.lorrovia.attendance.util.AuthStorage;
import com.lorrovia.attendance.util.ToastUtil;
import com.lidroid.xutils.exception.BaseException;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 连接服务设置
 */
public class ServcieSettingActivity extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener {

	@ViewInject(R.id.rg_service_sel)
	RadioGroup rgServiceSel;
	@ViewInject(R.id.layout_ip_address)
	LinearLayout layoutIpAddress;
	@ViewInject(R.id.et_ip_address)
	EditText etIpAddress;
	@ViewInject(R.id.layout_port)
	LinearLayout layoutPort;
	@ViewInject(R.id.et_port)
	EditText etPort;
	
	/**
	 * Set from the saved preference in initView and then by onCheckedChanged; clickSubmit reads it
	 * to choose how the URL is built.
	 */
	private int serviceType = 0; // 0网络 1局域网

	@Override
	public void setupLayout() {
		setContentView(R.layout.activity_servcie_setting);
	}

	@Override
	public void initView() {
		super.setTitleText("系统设置");
		rgServiceSel.setOnCheckedChangeListener(this);
		// 设置默认选中
		PreferenceStore ps = new PreferenceStore();

		String oldPath = ps.loadServicePath(this, 1);
		LogUtils.d(oldPath + "-->path");
		// A path equal to the default clientService string is left out of the form, because it is
		// the network choice, not a local address.
		if (!TextUtils.isEmpty(oldPath)
				&& !TextUtils.equals(oldPath, getString(R.string.clientService))) {
			int start = oldPath.lastIndexOf(":"); // 截取端口的开始
			if (start > 7) {
				etIpAddress.setText(oldPath.substring(0, start));
				etPort.setText(oldPath.substring(start + 1));
			} else if (start > -1) {
				etIpAddress.setText(oldPath);
				etPort.setText("80");
			}
		}
		// Checking a radio button after the listener is attached lets onCheckedChanged set
		// serviceType again and show or hide the address and port rows.
		serviceType = ps.getServiceType(this);

		switch (serviceType) {
		case 1:
			rgServiceSel.check(R.id.rb_local);
			break;
		default:
			rgServiceSel.check(R.id.rb_network);
			break;
		}
	}

	@OnClick(R.id.btn_submit)
	public void clickSubmit(View view) {
		String url = null;

		if (serviceType == 1) {
			String ip = etIpAddress.getText().toString().trim();
			if (TextUtils.isEmpty(ip)) {
				ToastUtil.show(activity, "请输入服务器地址");
				return;
			}
			String port = etPort.getText().toString().trim();
			if (TextUtils.isEmpty(port)) {
				port = "80";
			}
			if (!ip.startsWith("http://") && !ip.startsWith("https://")) {
				url = "http://" + ip + ":" + port;
			} else {
				url = ip + ":" + port;
			}
		} else if (serviceType == 0) {
			url = getString(R.string.clientService);
		}
		PreferenceStore ps = new PreferenceStore();
		// The type is saved with the path, so initView can restore the radio selection later.
		ps.saveServicePath(activity, url, serviceType);
		ToastUtil.show(activity, "设置成功");

		// 跳转到登录页
		AuthParam authParam = ((AttendApplication) getApplicationContext()).getAuthParam();
		authParam.setUserName(null);
		authParam.setPassword(null);
		AuthStorage.saveAuthParam(getApplicationContext(), authParam);
		AttendApplication.getInstance().restart(); // 重启服务

		// If any step in this block throws BaseException, the steps after it, including opening
		// LoginActivity, are skipped, but the activity stack is still trimmed below.
		try {
			AuthManager.getInstance().stopAuthService();
			super.getDbUtils().deleteAll(CloudUser.class);
			AuthManager.getInstance().setAppToken(null);
			AuthManager.getInstance().setUserToken(null);
			startActivity(new Intent(activity, LoginActivity.class));
		} catch (BaseException e) {
			e.printStackTrace();
		}
		ActivityStack.getInstance().finishAllExcept(activity);
	}

	@Override
	public void loadData() {

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Local shows the address and port rows and network hides them; any other id leaves
		// serviceType unchanged.
		switch (checkedId) {
		case R.id.rb_local:
			serviceType = 1;
			layoutIpAddress.setVisibility(View.VISIBLE);
			layoutPort.setVisibility(View.VISIBLE);
			break;
		case R.id.rb_network:
			serviceType = 0;
			layoutIpAddress.setVisibility(View.GONE);
			layoutPort.setVisibility(View.GONE);
			break;
		}
	}
}
