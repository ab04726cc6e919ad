package com.lorrovia.attendance.activity;

import android.text.TextUtils;

import com.lorrovia.attendance.api.ApiClient2;
import com.lorrovia.attendance.bean.param.VersionRequest;
import com.lorrovia.attendance.bean.response.VersionResponse;
import com.lorrovia.attendance.common.ActionAsyncTask;
import com.lorrovia.attendance.util.AppInfo;

/**
 * 主界面的版本检查: 服务器的版本与安装的不同时显示更新对话框
 */
class CheckVersionTask extends ActionAsyncTask<ApiClient2, Void, Void, VersionResponse> {

	private final MainActivity activity;
	private final VersionRequest request;

	CheckVersionTask(MainActivity activity, ApiClient2 apiClient, VersionRequest request) {
		super(apiClient);
		this.activity = activity;
		this.request = request;
	}

	@Override
	protected VersionResponse runInBackground(ApiClient2 apiClient, Void... params) {
		return apiClient.checkVersion(request);
	}

	@Override
	protected void onPostExecute(VersionResponse version) {
		if (version != null && !activity.isFinishing()
				&& !TextUtils.equals(version.getVersion(), AppInfo.getVersionName(activity))) {
			activity.showUpdateDialog(version);
		}
	}
}
