/*
 * Sends one JSON request over HttpURLConnection and parses the reply into the type a TypeToken
 * describes. get and post differ only in the HTTP method; both go through send, which builds the
 * URL from the application's host, the request path and params, adds a bearer header when the
 * request needs auth and a user token exists, writes any body as UTF-8 JSON, and parses the
 * response or error stream with one shared Gson. Any IOException or JsonParseException is logged
 * with the path and becomes null, so callers see the same null for network and parse failures.
 */
package com.lorrovia.attendance.http;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.util.LogUtils;
import com.lorrovia.attendance.AttendApplication;
import com.lorrovia.attendance.bean.ClientToken;
import com.lorrovia.attendance.manager.AuthManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 接口客户端: 按服务地址和路径发送请求, 以JSON收发, 按TypeToken解析应答; 调用失败时返回null
 */
public class ApiClient {

    private static final Gson GSON = new Gson();

    /**
     * 分页参数
     */
    protected Map<String, Integer> pagerParams(int pageIndex, int pageSize) {
        // Example: pageIndex 2 and pageSize 20 give a map {pageIndex=2, pageSize=20}; passed as
        // params, buildUrl turns it into a query string, with the two pairs in no fixed order.
        Map<String, Integer> params = new HashMap<String, Integer>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return params;
    }

    protected <T> T get(ApiRequest request, TypeToken<T> type) {
        return send("GET", request, type);
    }

    protected <T> T post(ApiRequest request, TypeToken<T> type) {
        return send("POST", request, type);
    }

    private <T> T send(String method, ApiRequest request, TypeToken<T> type) {
        try {
            // buildUrl may throw UnsupportedEncodingException, an IOException, so it ends in the
            // catch below like a network error.
            HttpURLConnection conn = (HttpURLConnection) new URL(buildUrl(request)).openConnection();
            conn.setRequestMethod(method);
            // Ten seconds to connect and thirty to read; a timeout is an IOException and yields
            // null.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("Accept", "application/json");
            ClientToken token = AuthManager.getInstance().getUserToken();
            // A request that needs auth but finds no token is still sent, only without the
            // Authorization header.
            if (request.isNeedAuth() && token != null) {
                conn.setRequestProperty("Authorization", "Bearer " + token.getAccessToken());
            }
            if (request.getBody() != null) {
                // doOutput must be set before the output stream is requested.
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(GSON.toJson(request.getBody()).getBytes(StandardCharsets.UTF_8));
                out.close();
            }
            // 服务端拒绝时应答体仍是信封, 解析后由success表示
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            // getErrorStream returns null when the server sent no error body, and that case gives
            // null without parsing.
            if (in == null) {
                return null;
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            try {
                // Gson returns null for an empty body, so an empty reply also gives null.
                return GSON.fromJson(reader, type.getType());
            } finally {
                reader.close();
            }
        } catch (IOException | JsonParseException e) {
            LogUtils.d(request.getPath() + ": " + e);
            return null;
        }
    }

    /**
     * Example: host "base", path "flows" and params {id=7} give "base/flows?id=7"; params 7 gives
     * "base/flows/7"; a host already ending in "/" gets no second slash.
     */
    private String buildUrl(ApiRequest request) throws UnsupportedEncodingException {
        String host = AttendApplication.getInstance().getHost();
        StringBuilder url = new StringBuilder(host);
        if (!host.endsWith("/")) {
            url.append('/');
        }
        url.append(request.getPath());
        Object params = request.getParams();
        // Any Map becomes a query string, an empty Map adds nothing, and any other non-null value
        // is appended through toString as one encoded path segment.
        if (params instanceof Map) {
            char separator = '?';
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) params).entrySet()) {
                url.append(separator).append(encode(entry.getKey()))
                        .append('=').append(encode(entry.getValue()));
                separator = '&';
            }
        } else if (params != null) {
            url.append('/').append(encode(params));
        }
        return url.toString();
    }

    private static String encode(Object value) throws UnsupportedEncodingException {
        // URLEncoder encodes for HTML forms and turns a space into "+", so replacing "+" with
        // "%20" makes spaces valid in paths too; a literal "+" is already "%2B" and stays, e.g. "a
        // b+c" gives "a%20b%2Bc". A null value becomes an empty string, as in "key=".
        return value == null ? "" : URLEncoder.encode(value.toString(), "UTF-8").replace("+", "%20");
    }
}
