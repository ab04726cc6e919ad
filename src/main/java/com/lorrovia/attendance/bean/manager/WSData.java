/*
 * Generic response envelope with a success flag, a message and a payload. dataOf is the shared way
 * to turn a possibly null envelope into its payload.
 */
package com.lorrovia.attendance.bean.manager;

/**
 * 接口返回的数据包: 是否成功, 提示信息, 数据 (Gson 按字段名填充)
 */
public class WSData<T> {
    private boolean success;
    private String message;
    private T data;

    /** 成功应答的数据; 调用失败 (null) 或被拒绝时为null */
    public static <T> T dataOf(WSData<T> result) {
        // For example, an envelope with success false and an error message returns null and the
        // message is dropped, so a caller that needs the message must read the envelope itself.
        return result != null && result.isSuccess() ? result.getData() : null;
    }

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
