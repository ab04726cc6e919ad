/*
 * Gson type WSData<String> for the reply to a flow cancel post.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.google.gson.reflect.TypeToken;

class FlowCancelResultType extends TypeToken<WSData<String>> {
}
