/*
 * Counts down the password-recovery screen's resend wait on a TextView and writes the seconds left
 * on each tick. When time runs out, it hands the view back to
 * BackPasswrodActivity.resetSendCodeButton.
 */
package com.lorrovia.attendance.activity.me;

import android.os.CountDownTimer;
import android.widget.TextView;

class SmsCountDownTimer extends CountDownTimer {

    final BackPasswrodActivity activity;
    private TextView textView;

    public SmsCountDownTimer(BackPasswrodActivity activity, TextView textView,
                             long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onFinish() {
        activity.resetSendCodeButton(textView);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds below 10 get a leading zero, so 9500 ms left shows "09秒后重发" and 12 000 ms shows
        // "12秒后重发".
        if (millisUntilFinished / 1000 < 10) {
            textView.setText("0" + millisUntilFinished / 1000 + "秒后重发");
        } else {
            textView.setText(millisUntilFinished / 1000 + "秒后重发");
        }
    }
}
