/*
 * Trades the login credentials in an AuthParam for a ClientToken by posting them to OAuth/Token
 * through ApiClient, then returns the parsed response envelope.
 */
package com.lorrovia.attendance.api;

import com.google.gson.reflect.TypeToken;
import com.lorrovia.attendance.bean.ClientToken;
import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.param.AuthParam;
import com.lorrovia.attendance.http.ApiClient;
import com.lorrovia.attendance.http.ApiRequest;

/**
 * 授权接口: 用登录授权信息 (客户端、用户名和密码) 换取用户令牌
 */
public class AuthApi extends ApiClient {

    public WSData<ClientToken> requestUserToken(AuthParam authParam) {
        ApiRequest request = new ApiRequest();
        request.setPath("OAuth/Token");
        request.setBody(authParam);
        // This request is sent without auth, because it is the request that gets the token.
        request.setNeedAuth(false);
        // The anonymous TypeToken subclass keeps the full generic type, so Gson can parse the
        // nested ClientToken.
        return post(request, new TypeToken<WSData<ClientToken>>() {});
    }
}
