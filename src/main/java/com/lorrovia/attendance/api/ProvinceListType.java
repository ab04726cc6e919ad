/*
 * Gson type WSListData<ProvinceResponse> for the province list fetched by getProvinces.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.response.ProvinceResponse;
import com.google.gson.reflect.TypeToken;

class ProvinceListType extends TypeToken<WSListData<ProvinceResponse>> {
}
