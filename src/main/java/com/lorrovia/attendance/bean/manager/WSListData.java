package com.lorrovia.attendance.bean.manager;

import java.util.List;

/**
 * 接口返回的列表数据包: 是否成功, 提示信息, 数据列表 (Gson 按字段名填充)
 */
public class WSListData<T> extends WSData<List<T>> {
}
