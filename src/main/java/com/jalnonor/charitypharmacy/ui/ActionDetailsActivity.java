/*
 * Shows one activity record from the server. prepareData reads the a_id extra, wires the three
 * buttons and the scroll listener, then posts a details request. A successful reply fills the name
 * and date, replaces a_id with the server's id, loads the content page into the WebView and sets
 * the read button's state. The read button posts a read request and, on success, raises static
 * refresh flags; the feedback button asks the server whether feedback exists and opens the form or
 * the saved answers. The bottom panel appears when the view is scrolled to the end, or when the
 * content is shorter than the screen.
 */
package com.jalnonor.charitypharmacy.ui;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.beans.ActionDetailsBean;
import com.jalnonor.charitypharmacy.beans.BaseDataBean;
import com.jalnonor.charitypharmacy.beans.FeedbackInfoBean;
import com.jalnonor.charitypharmacy.fragment.ActionCenterFragment;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.utils.newUtils.UIManager;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;
import com.jalnonor.charitypharmacy.views.customViews.views.MyScrollView;

import java.util.HashMap;
import java.util.Map;

public class ActionDetailsActivity extends BaseUI implements View.OnClickListener {

    @BindView(R.id.action_details_name_tv)
    TextView action_details_name_tv;
    @BindView(R.id.action_details_date_tv)
    TextView action_details_date_tv;
    @BindView(R.id.action_details_wb)
    WebView action_details_wb;
    @BindView(R.id.action_details_click_read_tv)
    TextView action_details_click_read_tv;
    @BindView(R.id.action_details_scroll_to_bottom_rl)
    RelativeLayout action_details_scroll_to_bottom_rl;
    @BindView(R.id.action_details_question_feedback_tv)
    TextView action_details_question_feedback_tv;
    @BindView(R.id.action_details_to_top_tv)
    TextView action_details_to_top_tv;
    @BindView(R.id.action_details_sv)
    MyScrollView action_details_sv;
    /**
     * Activity id sent with each of the three requests. It starts as the Intent extra and is
     * overwritten by the id in the details reply, so later read and feedback requests use the
     * server's value.
     */
    private String a_id;

    @Override
    protected void onCreate() {
        super.onCreate();
        setContentView(R.layout.activity_action_details);
    }

    @Override
    protected void setControlBasis() {
        setTitle("活动详情");
    }

    @Override
    protected void prepareData() {
        // getStringExtra returns null when the launching Intent carries no a_id extra.
        a_id = getIntent().getStringExtra("a_id");
        action_details_click_read_tv.setOnClickListener(this);
        action_details_question_feedback_tv.setOnClickListener(this);
        action_details_to_top_tv.setOnClickListener(this);
        // The bottom panel is visible only while the scroll view reports being at the bottom;
        // scrolling back up hides it again.
        action_details_sv.setScrollToBottomListener(new MyScrollView.ScrollBottomListener() {
            @Override
            public void scrollToBottom() {
                action_details_scroll_to_bottom_rl.setVisibility(View.VISIBLE);
            }

            @Override
            public void scrollNotToBottom() {
                action_details_scroll_to_bottom_rl.setVisibility(View.GONE);
            }
        });
        getActionDetailsNetData();
    }

    /**
     * Posts c and a_id to the host address joined with the details path, and shows a progress
     * dialog that both callbacks close.
     */
    private void getActionDetailsNetData() {
        String url = getString(R.string.service_host_address)
                .concat(getString(R.string.ActivityDetails));
        Map<String, String> param = new HashMap<>();
        param.put("c", MyApplication.getInstance().getC());
        param.put("a_id",a_id);
        Utils.getUtils().showProgressDialog(getActivity());
        MyOkHttp.get().post(getApplication(), url, param, new GsonResponseHandler<ActionDetailsBean>() {
            @Override
            public void onSuccess(int statusCode, ActionDetailsBean response) {
                Utils.getUtils().dismissDialog();
                // Only success code 1 updates the views; any other code leaves the screen as laid
                // out and shows no message.
                if (response.getSuccess() == 1) {
                    action_details_name_tv.setText(response.getData().getActivity_name());
                    action_details_date_tv.setText(response.getData().getCreatdate());
                    a_id = response.getData().getA_id();
                    showWebContent(response.getData().getA_id());
                    // is_read is a string flag. "1" gives the button the read label and read
                    // background, "0" sets the prompt text, and any other value leaves the button
                    // untouched.
                    if ("1".equals(response.getData().getIs_read())) {
                        //已阅
                        action_details_click_read_tv.setText("已阅");
                        action_details_click_read_tv.setBackgroundResource(R.mipmap.yidingyue);
                    } else if ("0".equals(response.getData().getIs_read())) {
                        action_details_click_read_tv.setText("点击确认已阅");
                    }
                }
            }

            // A failed request only closes the dialog and changes nothing else; the read and
            // feedback requests treat failures the same way.
            @Override
            public void onFailure(int statusCode, String error_msg) {
                Utils.getUtils().dismissDialog();
            }
        });
    }

    /**
     * Builds the page address from the content path resource plus the id. It enables JavaScript,
     * DOM storage, file access and an app cache of 1024 * 1024 * 8 = 8,388,608 bytes stored under
     * application.getPath(), then loads the page.
     */
    private void showWebContent(String actionID) {
        //加载需要显示的网页
        String url = getString(R.string.ActivityContent)
                .concat(actionID);
        action_details_wb.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = action_details_wb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //支持DomStorage
        action_details_wb.getSettings().setDomStorageEnabled(true);
        //允许appcache
        action_details_wb.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = application.getPath();
        action_details_wb.getSettings().setAppCachePath(appCachePath);
        action_details_wb.getSettings().setAllowFileAccess(true);
        action_details_wb.getSettings().setAppCacheEnabled(true);
        //长按页面时出现上下文菜单
        action_details_wb.setOnCreateContextMenuListener(ActionDetailsActivity.this);
        action_details_wb.loadUrl(url);
        action_details_wb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Waits 500 ms after the page finishes so the content has time to lay out, then
                // measures. A page shorter than the screen can never scroll far enough to fire
                // scrollToBottom, so the panel is shown here instead.
                MyApplication.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WindowManager manager = getWindowManager();
                        int width = manager.getDefaultDisplay().getWidth();
                        int height = manager.getDefaultDisplay().getHeight();
                        //内容不足一屏时直接显示底部区域
                        action_details_sv.measure(0,0);
                        int measuredHeight = action_details_sv.getMeasuredHeight();
                        if (height > measuredHeight) {
                            //显示
                            action_details_scroll_to_bottom_rl.setVisibility(View.VISIBLE);
                        }
                    }
                }, 500);
            }
        });
    }

    @Override
    public void onLoadOver() {

    }

    @Override
    protected void back() {
        UIManager
                .getInstance()
                .popActivity(this.getClass());
    }

    /**
     * exit reuses back, so both only pop this activity from UIManager.
     */
    @Override
    protected void exit() {
        back();
    }

    @Override
    public void onClick(View view) {
        // Dispatches the three buttons that prepareData registered.
        switch (view.getId()) {
            case R.id.action_details_click_read_tv:
                // The label text doubles as the read state. Once it shows the read label, set
                // either by the details reply or by a successful read request, further taps send
                // nothing.
                if (!"已阅".equals(action_details_click_read_tv.getText().toString().trim())) {
                    //点击已阅
                    readActionContent();
                }
                break;
            case R.id.action_details_question_feedback_tv:
                //意见反馈
                getFeedbackInfo();
                break;
            case R.id.action_details_to_top_tv:
                //回到顶部
                action_details_sv.setSmoothScrollingEnabled(true);
                // Scrolling smoothly to (0,0) returns the view to the top of the page.
                action_details_sv.smoothScrollTo(0,0);
                break;
        }
    }

    /**
     * 点击已阅
     */
    private void readActionContent() {
        // Posts c and a_id to the read path. On success code 1 the button switches to the read
        // label and background.
        String url = getString(R.string.service_host_address)
                .concat(getString(R.string.ActivityRead));
        Map<String, String> param = new HashMap<>();
        param.put("c", MyApplication.getInstance().getC());
        param.put("a_id",a_id);
        Utils.getUtils().showProgressDialog(getActivity());
        MyOkHttp.get().post(getApplication(), url, param, new GsonResponseHandler<BaseDataBean>() {
            @Override
            public void onSuccess(int statusCode, BaseDataBean response) {
                Utils.getUtils().dismissDialog();
                if (response.getSuccess() == 1) {
                    //已阅
                    action_details_click_read_tv.setText("已阅");
                    action_details_click_read_tv.setBackgroundResource(R.mipmap.yidingyue);
                    //刷新ActionCenterFragment界面中的内容
                    ActionCenterFragment.isReadContent = true;
                    HomeActivity.isFlush = true;
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Utils.getUtils().dismissDialog();
            }
        });
    }

    /**
     * Asks the server whether feedback for a_id has already been filled in. Both follow-up screens
     * receive the same a_id extra.
     */
    private void getFeedbackInfo() {
        String url = getString(R.string.service_host_address)
                .concat(getString(R.string.ActivityFeedbackPage));
        Map<String, String> param = new HashMap<>();
        param.put("c", MyApplication.getInstance().getC());
        param.put("a_id",a_id);
        Utils.getUtils().showProgressDialog(getActivity());
        MyOkHttp.get().post(getApplication(), url, param, new GsonResponseHandler<FeedbackInfoBean>() {
            @Override
            public void onSuccess(int statusCode, FeedbackInfoBean response) {
                Utils.getUtils().dismissDialog();
                // A failed lookup shows the server's message. State "0" opens the empty feedback
                // form and "1" shows the submitted feedback. Other values do nothing.
                if (response.getSuccess() != 1) {
                    makeText(response.getErrorMsg());
                } else if ("0".equals(response.getData().getState())) {
                    //----未填写
                    Intent intent = new Intent(ActionDetailsActivity.this,
                                FeedbackQuestionActivity.class);
                    intent.putExtra("a_id",a_id);
                    startActivity(intent);
                } else if("1".equals(response.getData().getState())){
                    //----已填写
                    Intent intent = new Intent(ActionDetailsActivity.this,
                            ShowFeedbackContentActivity.class);
                    intent.putExtra("a_id",a_id);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Utils.getUtils().dismissDialog();
            }
        });
    }
}
