/*
 * Gson type WSListData<DepartmentResponse> for the paged department list reply.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.response.DepartmentResponse;
import com.google.gson.reflect.TypeToken;

class DepartmentListType extends TypeToken<WSListData<DepartmentResponse>> {
}
