/*
 * Holds the access token and its lifetime in seconds, as returned by the token request in AuthApi.
 */
package com.lorrovia.attendance.bean;

/**
 * 授权令牌
 */
public class ClientToken {

    /** 访问令牌 */
    private String accessToken;
    /** 有效期 (秒) */
    private long expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
