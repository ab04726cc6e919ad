/*
 * Shows the installed version name, asks the server for version information and lets the user open
 * the download link in a browser. loadData builds a VersionRequest from the device IMEI, the
 * platform, the current user's row id and the installed version name, then starts VersionTask with
 * it. showVersionInfo and the update button both read versionResponse, so that field must be set
 * before either runs.
 */
package com.lorrovia.attendance.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.activity.BaseActivity;
import com.lorrovia.attendance.service.VersionService;
import com.lorrovia.attendance.bean.param.VersionRequest;
import com.lorrovia.attendance.bean.response.VersionResponse;
import com.lorrovia.attendance.util.AppInfo;
import com.lorrovia.attendance.util.DeviceInfo;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class VersionActivity extends BaseActivity {

	@ViewInject(R.id.tv_current_version)
	TextView tvCurrentVersion; // 当前版本

	@ViewInject(R.id.layout_update_info)
	LinearLayout layoutUpdateInfo; // 更新信息

	@ViewInject(R.id.tv_new_version)
	TextView tvNewVersion; // 服务器版本号

	@ViewInject(R.id.tv_version_info)
	TextView tvVersionInfo; // 更新内容

	private VersionService versionService;
	VersionResponse versionResponse;

	private void requestVersion() {
		VersionRequest request = new VersionRequest();
		request.setiMIE(DeviceInfo.getImei(activity));
		request.setPlatform("android");
		// Needs a current user from BaseActivity, since its row id is read directly.
		request.setUserRowId(super.getCurrentUser().getUserRowId());
		request.setVersion(AppInfo.getVersionName(activity));
		new VersionTask(this, getVersionService(), request).execute(new Void[0]);
	}

	final void showVersionInfo() {
		layoutUpdateInfo.setVisibility(View.VISIBLE);
		// The server version is followed by "版更新动态", so version "2.1" shows "2.1版更新动态".
		tvNewVersion.setText(versionResponse.getVersion() + "版更新动态");
		tvVersionInfo.setText(versionResponse.getUpdateLog());
	}

	@Override
	public void setupLayout() {
		setContentView(R.layout.activity_version);
	}

	@Override
	public void initView() {
		super.setTitleText("版本信息");

		tvCurrentVersion.setText("当前版本:" + AppInfo.getVersionName(this));
	}

	@Override
	public void loadData() {
		requestVersion();
	}

	@OnClick(R.id.btn_update)
	public void click(View view) {
		// 跳转到浏览器更新,由用户自己下载
		startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse(versionResponse.getUrl())));
	}

	/** 检查服务器版本号,用于更新 */
	public VersionService getVersionService() {
		// Created once with the application context and then reused.
		if (versionService == null) {
			versionService = new VersionService(getApplicationContext());
		}
		return versionService;
	}
}
