/*
 * Stores the Context a subclass is created with in a final field that subclasses read directly.
 */
package com.lorrovia.attendance.action;

import android.content.Context;

/**
 * 异步任务的操作者基类: 由上下文创建的数据/服务助手都继承它
 */
public abstract class BaseAction {

    /** 创建操作者的上下文 */
    protected final Context context;

    public BaseAction(Context context) {
        this.context = context;
    }
}
