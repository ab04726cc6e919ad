/*
 * Gson type WSListData<LeaveTypeResponse> for the list of a company's leave types.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSListData;
import com.lorrovia.attendance.bean.response.LeaveTypeResponse;
import com.google.gson.reflect.TypeToken;

class LeaveTypeListType extends TypeToken<WSListData<LeaveTypeResponse>> {
}
