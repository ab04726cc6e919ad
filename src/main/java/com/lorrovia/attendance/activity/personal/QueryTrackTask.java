/*
 * Shows a loading view and loads one request's track points in the background. It then closes the
 * view and passes any non-null list to addTrackPoints.
 */
package com.lorrovia.attendance.activity.personal;

import com.lorrovia.attendance.bean.param.QueryTrackRequest;
import com.lorrovia.attendance.bean.response.QueryTrackResponse;
import com.lorrovia.attendance.common.ActionAsyncTask;
import com.lorrovia.attendance.manager.TrackDataManager;

import java.util.List;

/**
 * 查询某天的位置轨迹, 交给界面画在列表和地图上; 查询时显示加载框
 */
class QueryTrackTask extends ActionAsyncTask<TrackDataManager, Void, Void, List<QueryTrackResponse>> {

	private final PersonalPositionDetailActivity activity;
	private final QueryTrackRequest request;

	QueryTrackTask(PersonalPositionDetailActivity activity, TrackDataManager loader, QueryTrackRequest request) {
		super(loader);
		this.activity = activity;
		this.request = request;
	}

	@Override
	protected void onPreExecute() {
		activity.showLoading(null);
	}

	@Override
	protected List<QueryTrackResponse> runInBackground(TrackDataManager loader, Void... params) {
		return loader.getTracks(request);
	}

	@Override
	protected void onPostExecute(List<QueryTrackResponse> tracks) {
		// Dismissed before the null check, so a failed query also closes the loading view and
		// simply draws nothing.
		activity.dismissLoading();
		if (tracks != null) {
			activity.addTrackPoints(tracks);
		}
	}
}
