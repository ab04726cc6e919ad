package com.lorrovia.attendance.bean.manager;

/**
 * 接口返回的排名列表数据包
 */
public class WSRankListData<T> extends WSListData<T> {
}
