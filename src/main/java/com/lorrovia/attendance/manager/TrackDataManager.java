/*
 * Fetches the track points for the day a QueryTrackRequest describes through AttLogApiImpl and
 * unwraps the envelope with WSData.dataOf.
 */
package com.lorrovia.attendance.manager;

import android.content.Context;

import com.lorrovia.attendance.action.BaseAction;
import com.lorrovia.attendance.api.AttLogApiImpl;
import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.param.QueryTrackRequest;
import com.lorrovia.attendance.bean.response.QueryTrackResponse;

import java.util.List;

/**
 * 位置轨迹数据; 调用失败时返回null
 */
public class TrackDataManager extends BaseAction {

	/**
	 * Created once per manager and reused for each query.
	 */
	private final AttLogApiImpl api = new AttLogApiImpl();

	public TrackDataManager(Context context) {
		super(context);
	}

	/** 某天的轨迹 */
	public List<QueryTrackResponse> getTracks(QueryTrackRequest request) {
		return WSData.dataOf(api.queryTracks(request));
	}
}
