/*
 * A settings screen with two entries, feedback and about, each opening its own activity with a
 * plain startActivity; the @OnClick bindings route the taps. Both back and exit remove the screen
 * through UIManager. It loads nothing, so prepareData and onLoadOver stay empty.
 */
package com.jalnonor.charitypharmacy.ui;

import android.content.Intent;

import butterknife.OnClick;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.utils.newUtils.UIManager;

/**
 * 设置：意见反馈和关于
 */
public class SettingActivity extends BaseUI {

    @Override
    protected void onCreate() {
        super.onCreate();
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void back() {
        // popActivity finishes every tracked activity of this exact class, not only this instance.
        UIManager.getInstance().popActivity(getClass());
    }

    @Override
    protected void exit() {
        back();
    }

    @Override
    protected void setControlBasis() {
        setTitle("设置");
    }

    @Override
    protected void prepareData() {

    }

    @Override
    public void onLoadOver() {

    }

    /**
     * 意见反馈
     */
    @OnClick(R.id.setting_feedback_tv)
    public void toAppFeedback() {
        Intent intent = new Intent(SettingActivity.this, AppFeedbackQuestionActivity.class);
        startActivity(intent);
    }

    /**
     * 关于
     */
    @OnClick(R.id.setting_about_tv)
    public void toAbout() {
        Intent intent = new Intent(SettingActivity.this, AboutActivity.class);
        startActivity(intent);
    }
}
