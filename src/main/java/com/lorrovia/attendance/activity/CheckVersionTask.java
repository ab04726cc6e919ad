/*
 * Queries the server's version in the background and then compares it with the installed version
 * name. It opens MainActivity's update dialog only when the two differ.
 */
package com.lorrovia.attendance.activity;

import android.text.TextUtils;

import com.lorrovia.attendance.bean.param.VersionRequest;
import com.lorrovia.attendance.bean.response.VersionResponse;
import com.lorrovia.attendance.service.VersionService;
import com.lorrovia.attendance.common.ActionAsyncTask;
import com.lorrovia.attendance.util.AppInfo;

/**
 * 主界面的版本检查: 服务器的版本与安装的不同时显示更新对话框
 */
class CheckVersionTask extends ActionAsyncTask<VersionService, Void, Void, VersionResponse> {

	private final MainActivity activity;
	private final VersionRequest request;

	CheckVersionTask(MainActivity activity, VersionService versionService, VersionRequest request) {
		super(versionService);
		this.activity = activity;
		this.request = request;
	}

	@Override
	protected VersionResponse runInBackground(VersionService versionService, Void... params) {
		return versionService.checkVersion(request);
	}

	@Override
	protected void onPostExecute(VersionResponse version) {
		// A null response, a finishing activity or equal versions all skip the dialog.
		// TextUtils.equals treats two nulls as equal, so server 1.1 against installed 1.1 shows
		// nothing, while 1.2 against 1.1 opens it.
		if (version != null && !activity.isFinishing()
				&& !TextUtils.equals(version.getVersion(), AppInfo.getVersionName(activity))) {
			activity.showUpdateDialog(version);
		}
	}
}
