/*
 * Runs a timed product quiz. prepareData sets up a list that neither refreshes nor pages, then
 * requests the questions with c and p_id. On success, the question adapter is built around the
 * shared answers map, which it fills as options are chosen, and a countdown of testdate minutes
 * starts. When the timer ends, commitData turns that map into JSON and posts it. A successful
 * submit flags QuizActivity and ProductCenterFragment to refresh and closes the screen. onDestroy
 * cancels the timer.
 */
package com.jalnonor.charitypharmacy.ui;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.adapter.TestXRecyclerViewAdapter;
import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.beans.BaseDataBean;
import com.jalnonor.charitypharmacy.beans.QuizDataBean;
import com.jalnonor.charitypharmacy.fragment.ProductCenterFragment;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.utils.newUtils.UIManager;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;
import com.jalnonor.charitypharmacy.views.customViews.views.CountDownTimerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 产品测试：显示测试题并倒计时，提交后由服务端计分。The product id arrives as the "p_id" intent extra.
 */
public class TestActivity extends BaseUI {

    @BindView(R.id.test_XRecyclerView)
    XRecyclerView test_XRecyclerView;
    @BindView(R.id.test_timer)
    CountDownTimerView test_timer;

    /**
     * Read in prepareData before any request; both the load and the submit send it.
     */
    private String p_id;

    /**
     * Null until the questions arrive; each successful load creates a new one.
     */
    private TestXRecyclerViewAdapter testXRecyclerViewAdapter;

    /**
     * Answers shared with the option adapters: key = question tid, value = the chosen option
     * positions. A question with no key is unanswered.
     */
    private Map<String, ArrayList<Integer>> answers = new HashMap<>();

    @Override
    protected void onCreate() {
        super.onCreate();
        setContentView(R.layout.activity_test);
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
        setTitle("产品测试");
    }

    @Override
    protected void prepareData() {
        // Null when the extra is absent, and in that case null is what goes into both parameter
        // maps.
        p_id = getIntent().getStringExtra("p_id");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        test_XRecyclerView.setLayoutManager(layoutManager);
        // The whole sheet comes in one answer, so there is nothing to refresh or page.
        test_XRecyclerView.setPullRefreshEnabled(false);
        test_XRecyclerView.setLoadingMoreEnabled(false);
        getNetData();
    }

    /**
     * 获取测试题
     */
    private void getNetData() {
        // concat adds no separator, so the host resource must end exactly where the path resource
        // begins.
        String url = getString(R.string.service_host_address).concat(getString(R.string.TestQuestion));
        Map<String, String> param = new HashMap<>();
        param.put("c", MyApplication.getInstance().getC());
        param.put("p_id", p_id);
        // The dialog comes from the shared Utils instance and is dismissed in both callbacks.
        Utils.getUtils().showProgressDialog(getActivity(), "加载中");
        MyOkHttp.get().post(getApplicationContext(), url, param, new GsonResponseHandler<QuizDataBean>() {
            @Override
            public void onSuccess(int statusCode, QuizDataBean response) {
                Utils.getUtils().dismissDialog();
                // A success value of 1 is acceptance. Any other value shows the server message and
                // leaves the list empty and the timer unstarted.
                if (response.getSuccess() == 1) {
                    // answers is passed by reference, so the selections the adapter records are
                    // what commitData later serialises.
                    testXRecyclerViewAdapter = new TestXRecyclerViewAdapter(getActivity(), response.getData().getTest(), answers);
                    test_XRecyclerView.setAdapter(testXRecyclerViewAdapter);
                    // testdate is the exam time in minutes; when it runs out the answers given so
                    // far are submitted.
                    test_timer.setOnCountDownListener(new CountDownTimerView.OnCountDownListener() {
                        @Override
                        public void onCountDownFinish() {
                            makeText("考试时间到，自动提交");
                            commitData();
                        }
                    });
                    // e.g. a testdate of "30" gives 30 * 60 = 1800, and * 1000L gives 1,800,000 ms
                    // as a long. A testdate that is not a number throws NumberFormatException
                    // here.
                    test_timer.start(Integer.valueOf(response.getData().getTestdate()) * 60 * 1000L);
                } else {
                    makeText(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // On a transport failure, only the dialog is closed: no message is shown and no
                // timer starts.
                Utils.getUtils().dismissDialog();
            }
        });
    }

    /**
     * 提交答案，服务端返回本次得分
     */
    public void commitData() {
        // Sends whatever answers exist at call time, so a question never answered has no key in
        // the JSON.
        String url = getString(R.string.service_host_address).concat(getString(R.string.TestSubmit));
        Map<String, String> param = new HashMap<>();
        param.put("c", MyApplication.getInstance().getC());
        param.put("p_id", p_id);
        // e.g. {"12":[0],"13":[1,3]}: option positions per question id.
        param.put("answer", new Gson().toJson(answers));
        Utils.getUtils().showProgressDialog(getActivity(), "提交中");
        MyOkHttp.get().post(getApplicationContext(), url, param, new GsonResponseHandler<BaseDataBean>() {
            @Override
            public void onSuccess(int statusCode, BaseDataBean response) {
                Utils.getUtils().dismissDialog();
                // On a refusal, the screen stays open and only the server message is shown.
                if (response.getSuccess() == 1) {
                    // The quiz overview reloads on restart and the product list refreshes its
                    // test state marker.
                    QuizActivity.flush = true;
                    ProductCenterFragment.isReadContent = true;
                    // The message holds the score.
                    makeText(response.getErrorMsg());
                    // Finishes every tracked TestActivity through UIManager.
                    UIManager.getInstance().popActivity(TestActivity.class);
                } else {
                    makeText(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Utils.getUtils().dismissDialog();
            }
        });
    }

    @Override
    public void onLoadOver() {

    }

    @Override
    protected void onDestroy() {
        // Stopped before super, so the countdown cannot submit for a closed screen.
        test_timer.cancel();
        super.onDestroy();
    }
}
