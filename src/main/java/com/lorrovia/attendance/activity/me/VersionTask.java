/*
 * Fetches the server's version info in the background and hands it to VersionActivity; a null
 * result leaves the screen as it was.
 */
package com.lorrovia.attendance.activity.me;

import com.lorrovia.attendance.bean.param.VersionRequest;
import com.lorrovia.attendance.bean.response.VersionResponse;
import com.lorrovia.attendance.common.ActionAsyncTask;
import com.lorrovia.attendance.service.VersionService;

/**
 * 取服务器的版本信息, 有则显示在版本页
 */
class VersionTask extends ActionAsyncTask<VersionService, Void, Void, VersionResponse> {

	private final VersionActivity activity;
	private final VersionRequest request;

	VersionTask(VersionActivity activity, VersionService versionService, VersionRequest request) {
		super(versionService);
		this.activity = activity;
		this.request = request;
	}

	@Override
	protected VersionResponse runInBackground(VersionService versionService, Void... params) {
		return versionService.checkVersion(request);
	}

	@Override
	protected void onPostExecute(VersionResponse versionResponse) {
		if (versionResponse != null) {
			// Stored on the activity first, since showVersionInfo is called right after with no
			// argument.
			activity.versionResponse = versionResponse;
			activity.showVersionInfo();
		}
	}
}
