/*
 * Sets up process-wide state when the app starts. onCreate runs init(), which reads the client id
 * and secret from the manifest meta-data and passes each through StringCodec.convert into an
 * AuthParam with grant type "password". It then hands the application context to AuthManager, and
 * only after that is the static instance published. The two host strings are read lazily from
 * PreferenceStore and cached until restart() clears them and reruns init().
 */
package com.lorrovia.attendance;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrovia.attendance.bean.param.AuthParam;
import com.lorrovia.attendance.common.PreferenceStore;
import com.lorrovia.attendance.manager.AuthManager;
import com.lorrovia.attendance.util.StringCodec;
import com.lidroid.xutils.util.LogUtils;

/*
 * 作用: 初始化一些参数
 * 
 * */
public class AttendApplication extends Application {

	/**
	 * Assigned after init() returns, so getInstance() yields null while init() is still running.
	 */
	private static AttendApplication instance;
	// 云考登录授权信息
	private AuthParam authParam;
	// 服务源地址
	private String sourceHost;
	// 服务地址
	private String serviceHost;

	public static AttendApplication getInstance() {
		return instance;
	}

	public AuthParam getAuthParam() {
		return authParam;
	}

	public String getHost() {
		// Loaded on first use and then cached; getHost and getSourceHost both fill their fields
		// from the same loadServicePathByType call.
		if (TextUtils.isEmpty(serviceHost)) {
			PreferenceStore storage = new PreferenceStore();
			serviceHost = storage.loadServicePathByType(getApplicationContext());
		}
		LogUtils.d(serviceHost);
		return serviceHost;
	}

	public String getSourceHost() {
		if (TextUtils.isEmpty(sourceHost)) {
			PreferenceStore storage = new PreferenceStore();
			sourceHost = storage.loadServicePathByType(getApplicationContext());
		}
		LogUtils.d(sourceHost);
		return sourceHost;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		init();
		instance = this;
		// Debug logging is off from here on, so the LogUtils.d calls in the host getters print
		// nothing.
		LogUtils.allowD = false;
	}

	// 从xml中获取一些参数
	protected void init() {
		Bundle metaData = null;
		try {
			ApplicationInfo info = this.getPackageManager().getApplicationInfo(this.getPackageName(),
					PackageManager.GET_META_DATA);
			metaData = info.metaData;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// If the package lookup fails, authParam keeps its earlier value, which is null on first
		// start; a missing key falls back to "" before conversion.
		if (null != metaData) {
			authParam = new AuthParam();
			String clientId = metaData.getString("com.lorrovia.attendance.client.id", "");
			authParam.setClientId(new String(StringCodec.convert(clientId)));
			String clientSecret = metaData.getString("com.lorrovia.attendance.client.secret", "");
			authParam.setClientSecret(new String(StringCodec.convert(clientSecret)));
			authParam.setGrantType("password");
		}
		AuthManager.getInstance().setContext(getApplicationContext());
	}

	// 刷新service路径
	public void restart() {
		// Nulling both fields makes the next getter call reload its value from PreferenceStore.
		sourceHost = null;
		serviceHost = null;
		init();
	}

}
