/*
 * Shows a feedback screen that loads no data. Pressing the submit view closes any progress dialog,
 * shows a success toast and pops this activity through UIManager, just as back and exit do.
 */
package com.jalnonor.charitypharmacy.ui;

import butterknife.OnClick;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.utils.newUtils.UIManager;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;

public class AppFeedbackQuestionActivity extends BaseUI{
    @Override
    protected void onCreate() {
        super.onCreate();
        setContentView(R.layout.activity_app_feedback_question);
    }

    @Override
    protected void back() {
        UIManager
                .getInstance()
                .popActivity(this.getClass());
    }

    @Override
    protected void exit() {
        back();
    }

    @Override
    protected void setControlBasis() {
        setTitle("意见反馈");
    }

    @Override
    protected void prepareData() {

    }

    @Override
    public void onLoadOver() {

    }

    /**
     * Called through the generated binding's debouncing click listener, so rapid repeated taps are
     * ignored after the first.
     */
    @OnClick(R.id.feedback_advice_submit_data_tv)
    public void submitAdviceData(){
        Utils.getUtils().dismissDialog();
        makeText("数据提交成功");
        UIManager
                .getInstance()
                .popActivity(this.getClass());
    }
}
