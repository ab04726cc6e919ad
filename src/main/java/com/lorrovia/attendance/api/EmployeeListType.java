/*
 * Gson type WSListData<EmployeeResponse> for the paged employee list reply.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.response.EmployeeResponse;
import com.google.gson.reflect.TypeToken;

class EmployeeListType extends TypeToken<WSListData<EmployeeResponse>> {
}
