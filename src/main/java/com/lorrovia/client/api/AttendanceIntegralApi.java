/*
 * Declares the points calls: adding points, exchanging a prize, the rank lists and a user's
 * prizes, each returning a result wrapper.
 */
package com.lorrovia.client.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.manager.WSRankListData;
import com.lorrovia.attendance.bean.param.AddIntegralRequest;
import com.lorrovia.attendance.bean.param.ExchangeRequest;
import com.lorrovia.attendance.bean.response.IntegralRankResponse;
import com.lorrovia.attendance.bean.response.PrizeResponse;

/**
 * 积分相关接口
 */
public interface AttendanceIntegralApi {
    WSData<String> addIntegral(AddIntegralRequest request);

    WSData<String> exchangePrize(ExchangeRequest request);

    WSListData<IntegralRankResponse> getUserIntegralRank(String userRowId);

    /**
     * top bounds the ranking asked for. This is the only method here returning WSRankListData
     * rather than WSListData.
     */
    WSRankListData<IntegralRankResponse> getIntegralRanks(int top);

    WSListData<PrizeResponse> getUserPrizes(String userRowId);
}
