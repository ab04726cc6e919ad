/*
 * Gson type WSData<LeaveBalanceResponse> for the single leave-balance reply.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.lorrovia.attendance.bean.response.LeaveBalanceResponse;
import com.google.gson.reflect.TypeToken;

class LeaveBalanceType extends TypeToken<WSData<LeaveBalanceResponse>> {
}
