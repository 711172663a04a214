/*
 * Shows one product's details: it posts the stored c value and the incoming p_id to the details
 * endpoint, fills the title, cover image and read label from the reply, then loads the product's
 * HTML page into a WebView that sits inside a custom scroll view. p_id is the shared state: it
 * starts as the intent extra, is replaced by the server's p_id once details arrive, and is sent
 * with the mark-as-read, feedback and quiz requests. A bottom bar appears when the scroll view
 * reaches its end, or when the loaded page is shorter than the screen. Each network call shows a
 * progress dialog that both of its callbacks dismiss.
 */
package com.jalnonor.charitypharmacy.ui;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.beans.BaseDataBean;
import com.jalnonor.charitypharmacy.beans.FeedbackInfoBean;
import com.jalnonor.charitypharmacy.beans.ProductDetailsBean;
import com.jalnonor.charitypharmacy.fragment.ProductCenterFragment;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.utils.newUtils.UIManager;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;
import com.jalnonor.charitypharmacy.views.customViews.views.MyScrollView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;
import java.util.Map;

public class ProductDetailsActivity extends BaseUI implements View.OnClickListener {
    /**
     * Label given the quiz caption in prepareData; its click is bound to quiz().
     */
    @BindView(R.id.tv_task_guide)
    TextView tv_task_guide;
    @BindView(R.id.ll_task_guide)
    LinearLayout ll_task_guide;         //题目

    @BindView(R.id.product_details_name_tv)
    TextView product_details_name_tv;       //产品名称
    @BindView(R.id.product_details_icon_iv)
    ImageView product_details_icon_iv;      //产品图标
    @BindView(R.id.product_details_wb)
    WebView product_details_wb;     //产品内容web
    @BindView(R.id.product_details_click_read_tv)
    TextView product_details_click_read_tv;     //点击确认已阅
    @BindView(R.id.product_details_question_feedback_tv)
    TextView product_details_question_feedback_tv;      //问题反馈
    @BindView(R.id.product_details_to_top_tv)
    TextView product_details_to_top_tv;     //到顶部
    /**
     * Custom scroll view that reports reaching or leaving its bottom through ScrollBottomListener.
     */
    @BindView(R.id.product_details_sv)
    MyScrollView product_details_sv;
    /**
     * Made visible on reaching the bottom and hidden again on leaving it, and also forced visible
     * after page load when the content fits on one screen.
     */
    @BindView(R.id.product_details_scroll_to_bottom_rl)
    RelativeLayout product_details_scroll_to_bottom_rl; //此框是否显示
    /**
     * Product id sent with every request here; set from the intent, then overwritten by the id in
     * the details reply.
     */
    private String p_id;

    @Override
    protected void onCreate() {
        super.onCreate();
        setContentView(R.layout.activity_product_details);
    }

    @Override
    protected void setControlBasis() {
        setTitle("产品详情");
    }

    @Override
    protected void prepareData() {
        ll_task_guide.setVisibility(View.VISIBLE);
        tv_task_guide.setText("测试题");
        // Read before the details request below, which sends it; a missing extra leaves it null.
        p_id = getIntent().getStringExtra("p_id");
        product_details_click_read_tv.setOnClickListener(this);
        product_details_question_feedback_tv.setOnClickListener(this);
        product_details_to_top_tv.setOnClickListener(this);
        // Ties the bottom bar's visibility to scroll position so it only shows while the end of
        // the content is on screen.
        product_details_sv.setScrollToBottomListener(new MyScrollView.ScrollBottomListener() {
            @Override
            public void scrollToBottom() {
                product_details_scroll_to_bottom_rl.setVisibility(View.VISIBLE);
            }

            @Override
            public void scrollNotToBottom() {
                product_details_scroll_to_bottom_rl.setVisibility(View.GONE);
            }
        });
        getProductDetailsNetData();
    }

    /**
     * Opens QuizActivity with the current p_id, which after the details load is the server's id
     * rather than the intent's.
     */
    @OnClick(R.id.tv_task_guide)
    public void quiz() {  //测试题
        Intent intent = new Intent(this, QuizActivity.class);
        intent.putExtra("p_id", p_id);
        startActivity(intent);
    }

    /**
     * Posts c and p_id to the host plus the ProductDetails path, and on success fills the header
     * views and starts the WebView load.
     */
    private void getProductDetailsNetData() {
        final String url = getString(R.string.service_host_address).concat(getString(R.string.ProductDetails));
        Map<String, String> params = new HashMap<>();
        params.put("c", MyApplication.getInstance().getC());
        params.put("p_id", p_id);
        Utils.getUtils().showProgressDialog(getActivity());
        MyOkHttp.get().post(getApplication(), url, params, new GsonResponseHandler<ProductDetailsBean>() {

            @Override
            public void onSuccess(int statusCode, ProductDetailsBean response) {
                Utils.getUtils().dismissDialog();
                // Any success value other than 1 leaves the screen unfilled, with no message.
                if (response.getSuccess() == 1) {
                    product_details_name_tv.setText(response.getData().getName());  //设置产品标题
                    // Memory and disk caching are both off, so the cover is downloaded again on
                    // every visit.
                    Glide.with(getActivity()).load(response.getData().getProduct_cover())
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(product_details_icon_iv);    //设置产品图片
                    // Later requests use the server's id from here on.
                    p_id = response.getData().getP_id();

                    showWebContent(response.getData().getP_id());   //获取产品详情内容
                    // Read state arrives as a string: "1" shows the read label and background, "0"
                    // shows the prompt, and any other value keeps the layout's text.
                    if ("1".equals(response.getData().getIs_read())) {    //判断是否已阅
                        product_details_click_read_tv.setText("已阅");
                        product_details_click_read_tv.setBackgroundResource(R.mipmap.yidingyue);
                    } else if ("0".equals(response.getData().getIs_read())) {
                        product_details_click_read_tv.setText("点击确认已阅");
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Utils.getUtils().dismissDialog();
            }
        });
    }

    /**
     * Builds the content URL from the ProductContent string plus productID, without the host
     * prefix the other requests add, so that string must hold a full address.
     */
    private void showWebContent(String productID) {
        String url = getString(R.string.ProductContent).concat(productID);
        product_details_wb.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = product_details_wb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        product_details_wb.getSettings().setDomStorageEnabled(true);
        // App cache limit is 1024 * 1024 * 8 = 8,388,608 bytes, stored under the application's
        // path.
        product_details_wb.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCacheDir = application.getPath();
        product_details_wb.getSettings().setAppCachePath(appCacheDir);
        product_details_wb.getSettings().setAllowFileAccess(true);
        product_details_wb.getSettings().setAppCacheEnabled(true);
        product_details_wb.setOnCreateContextMenuListener(this);
        product_details_wb.loadUrl(url);

        product_details_wb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each followed link in this same WebView and returns true so no external
                // browser is started.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Waits 500 ms after the page finishes so layout can settle, then compares the
                // screen height with the scroll view's height.
                MyApplication.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //获取屏幕高度
                        WindowManager wm = ProductDetailsActivity.this.getWindowManager();
                        int height = wm.getDefaultDisplay().getHeight();
                        //获取scroll view 高度
                        product_details_sv.measure(0, 0);
                        int svHeight = product_details_sv.getMeasuredHeight();
                        if (height > svHeight) {//当屏幕高度大于了scroll view 高度
                            product_details_scroll_to_bottom_rl.setVisibility(View.VISIBLE);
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
        // Removes this activity through UIManager; exit() reuses it.
        UIManager.getInstance().popActivity(getClass());
    }

    @Override
    protected void exit() {
        back();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.product_details_click_read_tv:
                // The label text doubles as the read flag: the request is sent only while it is
                // not 已阅, so a tap after marking does nothing.
                if (!"已阅".equals(product_details_click_read_tv.getText().toString().trim())) {
                    readProductContent();
                }
                break;
            case R.id.product_details_question_feedback_tv:
                getFeedbackInfo();
                break;
            case R.id.product_details_to_top_tv:    //回到顶部
                product_details_sv.setSmoothScrollingEnabled(true);
                product_details_sv.smoothScrollTo(0, 0);
                break;
        }
    }

    /**
     * Asks the FeedbackPage endpoint, with c and p_id, whether feedback exists for this product,
     * then opens the matching screen with the same p_id.
     */
    private void getFeedbackInfo() {
        String url = getString(R.string.service_host_address).concat(getString(R.string.FeedbackPage));
        Map<String, String> params = new HashMap<>();
        params.put("c", MyApplication.getInstance().getC());
        params.put("p_id", p_id);
        Utils.getUtils().showProgressDialog(getActivity());
        MyOkHttp.get().post(getApplication(), url, params, new GsonResponseHandler<FeedbackInfoBean>() {

            @Override
            public void onSuccess(int statusCode, FeedbackInfoBean response) {
                Utils.getUtils().dismissDialog();
                // A failed lookup shows the server's message. State "0" opens the question form;
                // "1" opens the existing feedback; any other value does nothing.
                if (response.getSuccess() != 1) {
                    makeText(response.getErrorMsg());
                } else if ("0".equals(response.getData().getState())) {
                    Intent intent = new Intent(ProductDetailsActivity.this, FeedbackQuestionActivity.class);
                    intent.putExtra("p_id", p_id);
                    startActivity(intent);
                } else if ("1".equals(response.getData().getState())) {
                    Intent intent = new Intent(ProductDetailsActivity.this, ShowFeedbackContentActivity.class);
                    intent.putExtra("p_id", p_id);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Utils.getUtils().dismissDialog();
            }
        });
    }

    /**
     * Marks the product read on the server; on success the label switches to the read state and
     * two static flags are raised for ProductCenterFragment and HomeActivity.
     */
    private void readProductContent() {
        String url = getString(R.string.service_host_address).concat(getString(R.string.ProductRead));
        Map<String, String> params = new HashMap<>();
        params.put("c", MyApplication.getInstance().getC());
        params.put("p_id", p_id);
        Utils.getUtils().showProgressDialog(getActivity());
        MyOkHttp.get().post(getApplication(), url, params, new GsonResponseHandler<BaseDataBean>() {
            @Override
            public void onSuccess(int statusCode, BaseDataBean response) {
                Utils.getUtils().dismissDialog();
                // A failed reply leaves the label unchanged, so the user can tap again.
                if (response.getSuccess() == 1) {
                    product_details_click_read_tv.setText("已阅");
                    product_details_click_read_tv.setBackgroundResource(R.mipmap.yidingyue);
                    ProductCenterFragment.isReadContent = true; //设置重新请求数据
                    HomeActivity.isFlush = true;    //设置主页需要请求通知的数量
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Utils.getUtils().dismissDialog();
            }
        });
    }
}
