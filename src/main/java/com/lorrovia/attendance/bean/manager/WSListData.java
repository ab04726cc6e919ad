package com.lorrovia.attendance.bean.manager;

import java.util.List;

/**
 * 接口返回的列表数据包: 是否成功, 提示信息, 数据列表 (Gson 按字段名填充)
 */
public class WSListData<T> {
    private boolean success;
    private String message;
    private List<T> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
