/*
 * A CountDownTimer that drives a send-code text view: each tick disables it and shows the seconds
 * left, and the finish re-enables it with a retry label.
 */
package com.jalnonor.charitypharmacy.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中不可点，结束后恢复
 */
public class CustomCountDownTimer extends CountDownTimer {

    private TextView tv;

    public CustomCountDownTimer(TextView tv, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        this.tv = tv;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tv.setEnabled(false);
        // Adding 999 rounds up: 59,001 ms left shows 60, and 1 ms shows 1, so 0 never appears
        // while ticking.
        tv.setText((millisUntilFinished + 999) / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        tv.setEnabled(true);
        tv.setText("重新获取");
    }
}
