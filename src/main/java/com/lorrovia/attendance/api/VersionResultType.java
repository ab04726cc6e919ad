/*
 * Gson type WSData<VersionResponse> for the version-check reply.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.response.VersionResponse;
import com.google.gson.reflect.TypeToken;

class VersionResultType extends TypeToken<WSData<VersionResponse>> {
}
