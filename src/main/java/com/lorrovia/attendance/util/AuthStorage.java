/*
 * Writes the sign-in user name and password into the private "AuthParam" shared preferences under
 * the keys "UserName" and "Password".
 */
package com.lorrovia.attendance.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorrovia.attendance.bean.param.AuthParam;

/**
 * 登录授权信息存储
 */
public final class AuthStorage {

    private AuthStorage() {}

    /**
     * 保存登录用户名和密码 (注销时两者为null, 即删除)
     */
    public static void saveAuthParam(Context context, AuthParam param) {
        SharedPreferences.Editor editor = context.getSharedPreferences("AuthParam",
                Context.MODE_PRIVATE).edit();
        editor.putString("UserName", param.getUserName());
        editor.putString("Password", param.getPassword());
        // commit writes synchronously and blocks until saved; putString with null removes that
        // key, which is how null credentials delete it.
        editor.commit();
    }
}
