/*
 * Gives Gson the generic type WSListData<DepartmentResponse>, used for the child-department lookup
 * reply.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.response.DepartmentResponse;
import com.google.gson.reflect.TypeToken;

class ChildDepartmentListType extends TypeToken<WSListData<DepartmentResponse>> {
}
