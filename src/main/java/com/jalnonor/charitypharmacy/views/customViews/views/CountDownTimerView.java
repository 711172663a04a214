/*
 * A TextView that counts down from a given time, rewriting its text each second as minutes and
 * seconds and calling an optional listener once time is up. start replaces any timer already
 * running, and cancel stops it without calling the listener.
 */
package com.jalnonor.charitypharmacy.views.customViews.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 考试倒计时：显示“剩余时间 mm:ss”，到时通知监听者
 */
public class CountDownTimerView extends TextView {

    private CountDownTimer timer;
    private OnCountDownListener onCountDownListener;

    public CountDownTimerView(Context context) {
        super(context);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCountDownListener(OnCountDownListener onCountDownListener) {
        this.onCountDownListener = onCountDownListener;
    }

    /**
     * 开始倒计时，每秒刷新一次
     */
    public void start(long millisInFuture) {
        // Cancelling first means a second start never leaves two timers writing to this view.
        cancel();
        // Shows the full time at once rather than waiting for the first tick.
        showTime(millisInFuture);
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Cleared before the listener runs, so a later cancel on a finished timer does
                // nothing.
                timer = null;
                showTime(0);
                if (onCountDownListener != null) {
                    onCountDownListener.onCountDownFinish();
                }
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void showTime(long millis) {
        // Rounds up to whole seconds: 59001 ms gives 60 and shows 01:00, and 1 ms shows 00:01, so
        // only 0 shows 00:00. Minutes are not capped: 3600000 ms shows 60:00.
        long seconds = (millis + 999) / 1000;
        setText(String.format(Locale.CHINA, "剩余时间 %02d:%02d", seconds / 60, seconds % 60));
    }

    public interface OnCountDownListener {
        void onCountDownFinish();
    }
}
