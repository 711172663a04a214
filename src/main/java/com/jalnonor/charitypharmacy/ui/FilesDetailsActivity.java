/*
 * Shows one file's details for the id passed in the "f_id" intent extra. prepareData wires the
 * four buttons and the scroll listener, then posts to the file-details endpoint. On success it
 * fills the name, date and download text, keeps the download address and the server's id, loads
 * the file's content page into the WebView and sets the read button from is_read. Button taps copy
 * the download address to the clipboard, post a read confirmation, ask the server which feedback
 * screen to open, or scroll back to the top. All three requests send f_id, and each one shows a
 * progress dialog that both of its callbacks dismiss.
 */
package com.jalnonor.charitypharmacy.ui;

import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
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
import com.jalnonor.charitypharmacy.beans.BaseDataBean;
import com.jalnonor.charitypharmacy.beans.FeedbackInfoBean;
import com.jalnonor.charitypharmacy.beans.FilesDetailsBean;
import com.jalnonor.charitypharmacy.fragment.FilesCenterFragment;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.utils.newUtils.UIManager;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;
import com.jalnonor.charitypharmacy.views.customViews.views.MyScrollView;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件详情页面
 */

public class FilesDetailsActivity extends BaseUI implements View.OnClickListener{

    /**
     * The view fields are package-private so FilesDetailsActivity_ViewBinding, in the same
     * package, can assign them and later set them to null.
     */
    @BindView(R.id.file_details_name_tv)
    TextView file_details_name_tv;
    @BindView(R.id.file_details_date_tv)
    TextView file_details_date_tv;
    @BindView(R.id.file_details_download_tv)
    TextView file_details_download_tv;
    @BindView(R.id.file_details_wb)
    WebView file_details_wb;
    @BindView(R.id.file_details_click_read_tv)
    TextView file_details_click_read_tv;
    @BindView(R.id.file_details_question_feedback_tv)
    TextView file_details_question_feedback_tv;
    @BindView(R.id.file_details_to_top_tv)
    TextView file_details_to_top_tv;
    @BindView(R.id.file_details_sv)
    MyScrollView file_details_sv;
    @BindView(R.id.file_details_scroll_to_bottom_rl)
    RelativeLayout file_details_scroll_to_bottom_rl;

    /**
     * Stays null until the details request succeeds, so a download tap before then copies nothing
     * because of the isEmpty check.
     */
    private String downloadUrl;
    /**
     * Starts as the intent extra and is replaced by the server's f_id once the details arrive; the
     * read and feedback requests send whichever value is current.
     */
    private String f_id;

    @Override
    protected void onCreate() {
        super.onCreate();
        setContentView(R.layout.activity_files_details);
    }

    @Override
    protected void back() {
        UIManager.getInstance().popActivity(getClass());
    }

    @Override
    protected void exit() {
        back();
    }

    @Override
    protected void setControlBasis() {
        setTitle("文件详情");
    }

    @Override
    protected void prepareData() {
        // getStringExtra returns null when the extra is absent, and that null is then put into the
        // request map.
        f_id = getIntent().getStringExtra("f_id");

        file_details_click_read_tv.setOnClickListener(this);
        file_details_question_feedback_tv.setOnClickListener(this);
        file_details_to_top_tv.setOnClickListener(this);
        file_details_download_tv.setOnClickListener(this);

        //滑动动态监听
        file_details_sv.setScrollToBottomListener(new MyScrollView.ScrollBottomListener() {
            @Override
            public void scrollToBottom() {
                //滑动到了最底部
                file_details_scroll_to_bottom_rl.setVisibility(View.VISIBLE);
            }

            @Override
            public void scrollNotToBottom() {
                //滑动到了顶部或者中间
                file_details_scroll_to_bottom_rl.setVisibility(View.GONE);
            }
        });

        getFileDetailsNetData();
    }

    private void getFileDetailsNetData() {

        // Each endpoint URL is the host-address string with the endpoint path string appended
        // directly.
        String url = getString(R.string.service_host_address).concat(getString(R.string.FileDetails));

        Map<String, String> param = new HashMap<>();

        param.put("c", MyApplication.getInstance().getC());
        param.put("f_id", f_id);

        Utils.getUtils().showProgressDialog(getActivity());

        MyOkHttp.get().post(getApplication(), url, param, new GsonResponseHandler<FilesDetailsBean>() {
            @Override
            public void onSuccess(int statusCode, FilesDetailsBean response) {

                Utils.getUtils().dismissDialog();

                // Any other success value leaves the labels empty and downloadUrl null, and shows
                // no message, because the dialog has already been dismissed above.
                if(response.getSuccess() == 1) {

                    file_details_name_tv.setText(response.getData().getFile_name());
                    file_details_date_tv.setText(response.getData().getCreatdate());
                    // The download label shows the raw address, the same value kept in downloadUrl
                    // for copying.
                    file_details_download_tv.setText(response.getData().getDownload());

                    downloadUrl = response.getData().getDownload();
                    f_id = response.getData().getF_id();

                    showWebContent(response.getData().getF_id());

                    // The label text also serves as the read state, since onClick compares it with
                    // "已阅". An is_read value other than "1" or "0" leaves the label as the layout
                    // set it.
                    if ("1".equals(response.getData().getIs_read())) {
                        file_details_click_read_tv.setText("已阅");
                        file_details_click_read_tv.setBackgroundResource(R.mipmap.yidingyue);
                    } else if ("0".equals(response.getData().getIs_read())) {
                        file_details_click_read_tv.setText("点击确认已阅");
                    }

                }

            }

            // A network failure only closes the dialog, so the screen stays blank with no message.
            @Override
            public void onFailure(int statusCode, String error_msg) {

                Utils.getUtils().dismissDialog();

            }
        });
    }

    private void showWebContent(String fileID) {

        // Unlike the request URLs, this one has no host-address prefix; the file id is appended to
        // the FileContent string as it is.
        String url = getString(R.string.FileContent).concat(fileID);

        file_details_wb.setVerticalScrollbarOverlay(true);

        WebSettings webSettings = file_details_wb.getSettings();

        //设置支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 启用webview中的DomStorage缓存
        file_details_wb.getSettings().setDomStorageEnabled(true);
        // 8 * 1024 * 1024 gives an application-cache limit of 8,388,608 bytes.
        file_details_wb.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = application.getPath();
        file_details_wb.getSettings().setAppCachePath(appCachePath);
        //设置可以访问文件
        file_details_wb.getSettings().setAllowFileAccess(true);
        //打开缓存
        file_details_wb.getSettings().setAppCacheEnabled(true);
        // Activity implements View.OnCreateContextMenuListener, so a long press on the WebView
        // goes to this activity's context-menu callback.
        file_details_wb.setOnCreateContextMenuListener(this);
        file_details_wb.loadUrl(url);
        file_details_wb.setWebViewClient(new WebViewClient(){
            //捕捉webview 中的url链接
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在当前webview中打开链接
                view.loadUrl(url);
                // Loading the link in the same view and returning true keeps every link inside
                // this WebView instead of opening another app.
                return true;
            }

            //网页加载完毕判断哪个条目需要显示
            @Override
            public void onPageFinished(WebView view, String url) {

                // Runs 500 ms after the page finishes loading, on the application's shared
                // handler, before measuring the scroll view.
                MyApplication.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WindowManager manager = getWindowManager();

                        //获取屏幕宽
                        int screenWidth = manager.getDefaultDisplay().getWidth();
                        //获取屏幕高
                        int screenHeight=manager.getDefaultDisplay().getHeight();

                        // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the
                        // content's full natural height and is not clipped to the screen.
                        file_details_sv.measure(0,0);
                        int scrollViewHeight = file_details_sv.getMeasuredHeight();

                        // When the whole content fits on screen, no scroll can ever reach the
                        // bottom event, so the bar is shown here instead. For example, a screen
                        // height of 1920 and content of 1500 shows it. This path never hides the
                        // bar.
                        if (screenHeight > scrollViewHeight) {

                            file_details_scroll_to_bottom_rl.setVisibility(View.VISIBLE);

                        }
                    }
                },500);

            }

        });
    }

    @Override
    public void onLoadOver() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.file_details_download_tv:
                //下载

                if (!TextUtils.isEmpty(downloadUrl)) {
                    //复制下载地址
                    ClipboardManager cmb = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                    // Copies the address, which is the same text shown in the download label.
                    cmb.setText(downloadUrl);

                    makeText("复制成功");
                }

                break;

            case R.id.file_details_click_read_tv:
                //判断是否已阅读 是的话 跳过 否就点击
                if (!"已阅".equals(file_details_click_read_tv.getText().toString().trim())) {
                    //点击已阅
                    readFileContent();
                }

                break;

            case R.id.file_details_question_feedback_tv:
                //问题反馈

                //获取反馈详情界面是否有内容 有的话显示内容
                getFeedbackInfo();

                break;

            case R.id.file_details_to_top_tv:
                //顶部
                file_details_sv.setSmoothScrollingEnabled(true);
                file_details_sv.smoothScrollTo(0,0);
                break;
        }

    }

    /**
     * Posts the read confirmation for the current f_id. Only a success of 1 changes the label and
     * sets the two static flags, and a failure is silent apart from closing the dialog.
     */
    private void readFileContent() {

        String url = getString(R.string.service_host_address).concat(getString(R.string.FileRead));

        Map<String, String> param = new HashMap<>();

        param.put("c", MyApplication.getInstance().getC());
        param.put("f_id", f_id);

        Utils.getUtils().showProgressDialog(getActivity());

        MyOkHttp.get().post(getApplication(), url, param, new GsonResponseHandler<BaseDataBean>() {
            @Override
            public void onSuccess(int statusCode, BaseDataBean response) {

                Utils.getUtils().dismissDialog();

               if (response.getSuccess() == 1) {

                   // Changing the label to "已阅" makes later taps skip this request, through the
                   // check in onClick.
                   file_details_click_read_tv.setText("已阅");
                   file_details_click_read_tv.setBackgroundResource(R.mipmap.yidingyue);

                   // 更新文件中心界面
                   FilesCenterFragment.isReadContent = true;
                   // 更新首页按钮状态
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
     * Asks the server for the file's feedback state and opens one of two screens, each given f_id.
     * A state of "0" opens FeedbackQuestionActivity, "1" opens ShowFeedbackContentActivity, and
     * any other state does nothing.
     */
    private void getFeedbackInfo() {

        String url = getString(R.string.service_host_address).concat(getString(R.string.FileFeedbackPage));

        Map<String, String> param = new HashMap<>();

        param.put("c", MyApplication.getInstance().getC());
        param.put("f_id", f_id);

        Utils.getUtils().showProgressDialog(getActivity());

        MyOkHttp.get().post(getApplication(), url, param, new GsonResponseHandler<FeedbackInfoBean>() {
            @Override
            public void onSuccess(int statusCode, FeedbackInfoBean response) {

                Utils.getUtils().dismissDialog();

                // A failed lookup carries no state, so only its message is shown.
                if (response.getSuccess() != 1) {
                    makeText(response.getErrorMsg());
                } else if ("0".equals(response.getData().getState())) {
                   //空白问题列表
                    Intent intent = new Intent(FilesDetailsActivity.this, FeedbackQuestionActivity.class);
                    intent.putExtra("f_id", f_id);
                    startActivity(intent);
                }else if ("1".equals(response.getData().getState())) {
                    //问题列表至详情
                    Intent intent = new Intent(FilesDetailsActivity.this, ShowFeedbackContentActivity.class);
                    intent.putExtra("f_id", f_id);
                    startActivity(intent);
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

                // A network failure shows no message and opens no screen.
                Utils.getUtils().dismissDialog();

            }
        });
    }
}
