/*
 * Declares the single version check call, which sends a VersionRequest and returns a
 * VersionResponse.
 */
package com.lorrovia.client.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.param.VersionRequest;
import com.lorrovia.attendance.bean.response.VersionResponse;

/**
 * 版本检查接口
 */
public interface VersionApi {
    WSData<VersionResponse> checkVersion(VersionRequest requestParam);
}
