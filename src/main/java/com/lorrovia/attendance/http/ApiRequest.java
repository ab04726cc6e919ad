/*
 * Mutable description of one call that ApiClient turns into an HTTP request: the path under the
 * host, optional params, an optional body and whether to attach the user token.
 */
package com.lorrovia.attendance.http;

/**
 * 一次接口请求: 路径、参数 (名值表或单个值)、请求体和是否需要用户授权
 */
public class ApiRequest {

    private String path;
    private Object params;
    private Object body;
    /**
     * Defaults to true, so the bearer token is sent unless setNeedAuth(false) is called.
     */
    private boolean needAuth = true;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Object getParams() {
        return params;
    }

    /**
     * @param params 名值表 (作为查询串) 或单个值 (追加到路径后)
     */
    public void setParams(Object params) {
        this.params = params;
    }

    public Object getBody() {
        return body;
    }

    /**
     * A non-null body is serialized to JSON and written by ApiClient as the request content.
     */
    public void setBody(Object body) {
        this.body = body;
    }

    public boolean isNeedAuth() {
        return needAuth;
    }

    public void setNeedAuth(boolean needAuth) {
        this.needAuth = needAuth;
    }
}
