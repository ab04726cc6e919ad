/*
 * Implements AttendanceIntegralApi on top of ApiClient. Each method builds an ApiRequest for one
 * Activity/ endpoint and hands it, together with a result-type object, to the inherited post or
 * get. The two writes, adding points and exchanging a prize, send their request object as a POST
 * body. The three queries send GET parameters taken from a map. The result-type object passed on
 * each call matches the wrapper the method returns: WSData, WSListData or WSRankListData.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.manager.WSRankListData;
import com.lorrovia.attendance.bean.param.AddIntegralRequest;
import com.lorrovia.attendance.bean.param.ExchangeRequest;
import com.lorrovia.attendance.bean.response.IntegralRankResponse;
import com.lorrovia.attendance.bean.response.PrizeResponse;
import com.lorrovia.attendance.http.ApiClient;
import com.lorrovia.attendance.http.ApiRequest;
import com.lorrovia.client.api.AttendanceIntegralApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 积分相关接口
 */
public class IntegralApi extends ApiClient implements AttendanceIntegralApi {

    public IntegralApi() {
        super();
    }

    @Override
    public WSData<String> addIntegral(AddIntegralRequest request) {
        // 添加积分
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath("Activity/AddIntegral");
        apiRequest.setBody(request);
        // addIntegral and exchangePrize both return WSData<String>, but they pass different
        // result-type objects: StringValueResultType here and StringResultType below.
        return post(apiRequest, new StringValueResultType());
    }

    @Override
    public WSData<String> exchangePrize(ExchangeRequest request) {
        // 兑换奖品信息
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath("Activity/ExchangePrize");
        apiRequest.setBody(request);
        return post(apiRequest, new StringResultType());
    }

    @Override
    public WSListData<IntegralRankResponse> getUserIntegralRank(String userRowId) {
        // 按照用户获取用户的相关积分
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath("Activity/GetUserIntegralRank");
        Map<String, String> params = new HashMap<String, String>();
        params.put("userRowId", userRowId);
        apiRequest.setParams(params);
        return get(apiRequest,
                new IntegralListType());
    }

    @Override
    public WSRankListData<IntegralRankResponse> getIntegralRanks(int top) {
        // 获取积分排名
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath("Activity/GetIntegralRanks");
        Map<String, Integer> params = new HashMap<String, Integer>();
        // The top argument goes under the key count. Unlike the userRowId queries, this map is
        // typed Integer rather than String.
        params.put("count", top);
        apiRequest.setParams(params);
        return get(apiRequest, new IntegralRankListType());
    }

    @Override
    public WSListData<PrizeResponse> getUserPrizes(String userRowId) {
        // 按照用户获取用户的奖品
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setPath("Activity/GetUserPrizes");
        Map<String, String> params = new HashMap<String, String>();
        params.put("userRowId", userRowId);
        apiRequest.setParams(params);
        return get(apiRequest, new PrizeListType());
    }
}
