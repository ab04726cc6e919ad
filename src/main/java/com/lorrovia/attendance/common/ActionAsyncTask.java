/*
 * Lets an AsyncTask subclass receive the action it was constructed with. doInBackground runs on
 * the worker thread and forwards that stored action, plus the task parameters, to runInBackground,
 * which subclasses implement.
 */
package com.lorrovia.attendance.common;

import android.os.AsyncTask;

import com.lorrovia.attendance.action.BaseAction;

/**
 * 带操作者参数的异步任务封装类
 */
public abstract class ActionAsyncTask<Action extends BaseAction, Params, Progress, Result>
        extends AsyncTask<Params, Progress, Result> {

    /** 与具体执行操作相关的操作者 */
    private Action action;

    public ActionAsyncTask(Action action) {
        this.action = action;
    }

    /**
     * 在后台执行异步方法
     * 
     * @param action 执行操作的操作者
     * @param params 任务参数
     * @return 返回值
     */
    protected abstract Result runInBackground(Action action, Params... params);

    @Override
    protected Result doInBackground(Params... params) {
        return runInBackground(action, params);
    }
}
