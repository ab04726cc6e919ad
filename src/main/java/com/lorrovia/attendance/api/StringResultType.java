/*
 * Gson type WSData<String> for replies whose payload is one string.
 */
package com.lorrovia.attendance.api;

import com.lorrovia.attendance.bean.manager.WSData;
import com.google.gson.reflect.TypeToken;

class StringResultType extends TypeToken<WSData<String>> {
}
