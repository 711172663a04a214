/*
 * Shows the details of one feedback record: its date, content, shop name, address and pictures.
 * prepareData reads three optional ids from the launching intent and calls getFeedbackContent,
 * which picks a feedback endpoint from the first non-empty id and posts it with the shared "c"
 * value. The success callback fills the four text views and sets a fresh picture adapter on the
 * grid. onRestart only redraws the grid from that stored adapter and sends no new request.
 */
package com.jalnonor.charitypharmacy.ui;

import android.text.TextUtils;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.adapter.ShowFeedbackContentAdapter;
import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.beans.FeedbackContentBean;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.utils.newUtils.UIManager;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 显示企业反馈信息
 */

public class ShowFeedbackContentActivity extends BaseUI {

    @BindView(R.id.show_feedback_date_tv)
    TextView show_feedback_date_tv;
    @BindView(R.id.show_feedback_content_tv)
    TextView show_feedback_content_tv;
    @BindView(R.id.show_feedback_trade_name_tv)
    TextView show_feedback_trade_name_tv;
    @BindView(R.id.show_feedback_address_tv)
    TextView show_feedback_address_tv;
    @BindView(R.id.show_feedback_image_gv)
    GridView show_feedback_image_gv;

    /**
     * Filled from intent extras in prepareData; a missing extra leaves the field null, which
     * TextUtils.isEmpty treats as empty.
     */
    private String p_id;
    private String a_id;
    private String f_id;

    /**
     * Stays null until the first successful response, so onRestart has to check it before use.
     */
    ShowFeedbackContentAdapter showFeedbackContentAdapter;

    @Override
    protected void onCreate() {
        super.onCreate();
        setContentView(R.layout.activity_show_feedback_content);
    }

    @Override
    protected void back() {
        UIManager.getInstance().popActivity(this.getClass());
    }

    @Override
    protected void exit() {
        back();
    }

    @Override
    protected void setControlBasis() {
        setTitle("反馈详情");
    }

    @Override
    protected void prepareData() {
        p_id = getIntent().getStringExtra("p_id");
        a_id = getIntent().getStringExtra("a_id");
        f_id = getIntent().getStringExtra("f_id");
        getFeedbackContent();
    }

    /**
     * 显示当前反馈的详情
     */
    private void getFeedbackContent() {
        String url = "";
        Map<String, String> param = new HashMap<>();
        param.put("c", MyApplication.getInstance().getC());
        // The ids are tried in the order p_id, a_id, f_id and only the first non-empty one is
        // sent; for example, extras p_id "5" and a_id "7" give the product endpoint with only
        // p_id=5.
        if (!TextUtils.isEmpty(p_id)) {
            url = getString(R.string.service_host_address).concat(getString(R.string.ProductFeedbackPageD));
            param.put("p_id", p_id);
        } else if (!TextUtils.isEmpty(a_id)) {
            url = getString(R.string.service_host_address).concat(getString(R.string.ActivityFeedbackPageD));
            param.put("a_id", a_id);
        } else if (!TextUtils.isEmpty(f_id)) {
            url = getString(R.string.service_host_address).concat(getString(R.string.FileFeedbackPageD));
            param.put("f_id", f_id);
        }
        // The progress dialog is dismissed in both callbacks, so every finished request closes it.
        Utils.getUtils().showProgressDialog(getActivity());
        MyOkHttp.get().post(getApplication(), url, param, new GsonResponseHandler<FeedbackContentBean>() {
            @Override
            public void onSuccess(int statusCode, FeedbackContentBean response) {
                Utils.getUtils().dismissDialog();
                // Only success == 1 updates the screen; any other value closes the dialog and
                // leaves the views as they were.
                if (response.getSuccess() == 1) {
                    show_feedback_date_tv.setText("时间：".concat(response.getData().getPfeeddate()));
                    show_feedback_content_tv.setText("内容：".concat(response.getData().getPfeedcontent()));
                    show_feedback_trade_name_tv.setText("店名：".concat(response.getData().getTradename()));
                    show_feedback_address_tv.setText("地点：".concat(response.getData().getAddress()));
                    // 反馈的图片
                    showFeedbackContentAdapter = new ShowFeedbackContentAdapter(getActivity(), response.getData().getPfeedpic());
                    show_feedback_image_gv.setAdapter(showFeedbackContentAdapter);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Utils.getUtils().dismissDialog();
                // Every failure shows the same network hint; statusCode and error_msg are not
                // shown to the user.
                makeText("请检查一下您的网络状态");

            }
        });
    }

    @Override
    protected void onRestart() {
        // Coming back to this screen redraws the grid with the data it already has.
        super.onRestart();
        if (showFeedbackContentAdapter != null)
            showFeedbackContentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadOver() {

    }
}
