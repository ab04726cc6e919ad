/*
 * Requests an SMS verification code for the password-recovery screen off the UI thread, then
 * updates that screen's get-code button with the outcome. onPreExecute shows a loading indicator,
 * and runInBackground hands the stored request to the UserService given to the superclass.
 * onPostExecute passes the returned token to handleSmsResult, which writes the token and a new
 * countdown timer into the activity's fields.
 */
package com.lorrovia.attendance.activity.me;

import com.lorrovia.attendance.R;
import com.lorrovia.attendance.action.BaseAction;
import com.lorrovia.attendance.service.UserService;
import com.lorrovia.attendance.bean.param.SendSmsCodeRequest;
import com.lorrovia.attendance.common.ActionAsyncTask;

class BackPasswordSmsTask extends ActionAsyncTask {

    final BackPasswrodActivity activity;
    private final SendSmsCodeRequest request;

    BackPasswordSmsTask(BackPasswrodActivity activity, UserService userService,
                        SendSmsCodeRequest request) {
        super(userService);
        this.activity = activity;
        this.request = request;
    }

    @Override
    protected Object runInBackground(BaseAction action, Object... params) {
        // The action argument is the UserService passed to super in the constructor;
        // requestSmsCode does not use params.
        return requestSmsCode((UserService) action, (Void[]) params);
    }

    protected String requestSmsCode(UserService userService, Void... params) {
        return userService.sendSmsCode(request);
    }

    /**
     * A null token means the send failed, so only the button text changes and the button stays
     * enabled. Otherwise the button is disabled and grayed, and a timer of 60 000 ms with 1000 ms
     * ticks takes over the button until it ends.
     */
    protected void handleSmsResult(String smsToken) {
        activity.dismissLoading();
        if (smsToken != null) {
            activity.smsToken = smsToken;
            activity.btnGetCode.setEnabled(false);
            activity.btnGetCode.setBackgroundResource(R.drawable.button_bg_gray);
            activity.countDownTimer = new SmsCountDownTimer(activity, activity.btnGetCode, 60 * 1000,
                    1000);
            activity.countDownTimer.start();
        } else {
            activity.btnGetCode.setText("获取失败,重新获取");
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        handleSmsResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        activity.showLoading(null);
    }
}
