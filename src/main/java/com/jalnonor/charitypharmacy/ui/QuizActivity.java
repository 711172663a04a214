/*
 * Shows a product's quiz summary (name, question count, time limit, attempts, best score) and a
 * list of test entries, and starts TestActivity when the start button is tapped. prepareData sets
 * up the list and calls getNetData, whose POST fills the views, stores the question count and
 * clears the static flush flag. onRestart reloads only if flush has been set, and startTest
 * refuses to open the test while the stored count is zero.
 */
package com.jalnonor.charitypharmacy.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.adapter.QuizShowDataXRecyclerViewAdapter;
import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.beans.ProductQuizPageOneBean;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.utils.newUtils.UIManager;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class QuizActivity extends BaseUI
{
    @BindView(R.id.quiz_name_tv)
    TextView quiz_name_tv;
    @BindView(R.id.quiz_test_explain_tv)
    TextView quiz_test_explain_tv;
    @BindView(R.id.quiz_frequency_tv)
    TextView quiz_frequency_tv;
    @BindView(R.id.quiz_best_grade_tv)
    TextView quiz_best_grade_tv;
    @BindView(R.id.quiz_show_data_XRecyclerView)
    XRecyclerView quiz_show_data_XRecyclerView;

    @BindView(R.id.quiz_start)
    Button quiz_start;

    private QuizShowDataXRecyclerViewAdapter quizShowDataXRecyclerViewAdapter;

    private String p_id;
    /**
     * Parsed from the reply; stays 0 until a successful load, so startTest blocks tapping before
     * data arrives.
     */
    private int testNumber;

    // set elsewhere to request a reload when this activity is shown again
    public static boolean flush = false;

    @Override
    protected void onCreate()
    {
        super.onCreate();
        setContentView(R.layout.activity_quiz);
    }

    @Override
    protected void back()
    {
        UIManager.getInstance().popActivity(this.getClass());
    }

    @Override
    protected void exit()
    {
        back();
    }

    @Override
    protected void setControlBasis()
    {
        setTitle("百善测试问卷");
    }

    @Override
    protected void prepareData()
    {
        // Sent as-is in every request, including reloads from onRestart.
        p_id = getIntent().getStringExtra("p_id");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        quiz_show_data_XRecyclerView.setLayoutManager(layoutManager);
        quiz_show_data_XRecyclerView.setRefreshProgressStyle(22);
        quiz_show_data_XRecyclerView.setLoadingMoreProgressStyle(7);
        quiz_show_data_XRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        // Pull-to-refresh is off, so reloads come only from onRestart.
        quiz_show_data_XRecyclerView.setPullRefreshEnabled(false);

        // Nested scrolling is disabled so the list scrolls together with its enclosing layout
        // rather than on its own.
        quiz_show_data_XRecyclerView.setNestedScrollingEnabled(false);

        getNetData();
    }

    private void getNetData()
    {
        String url = this.getString(R.string.service_host_address).concat(this.getString(R.string.TestMessage));
        Map<String, String> param = new HashMap<String, String>();
        param.put("c", MyApplication.getInstance().getC());
        param.put("p_id", p_id);
        Utils.getUtils().showProgressDialog(getActivity());
        MyOkHttp.get().post(getApplicationContext(), url, param, new GsonResponseHandler<ProductQuizPageOneBean>()
        {
            @Override
            public void onSuccess(int statusCode, ProductQuizPageOneBean response)
            {
                Utils.getUtils().dismissDialog();
                // Only 1 fills the views; 0 shows the server's message; any other code just ends
                // the loading state below.
                if (response.getSuccess() == 1)
                {
                    // Cleared on each successful load so onRestart does not reload again until
                    // flush is set anew.
                    flush = false;
                    // Parses the best score as text; a non-numeric value throws
                    // NumberFormatException here, before any view is filled.
                    if (Integer.valueOf(response.getData().getHighest_score()) == 100)
                    {
                        quiz_start.setVisibility(View.GONE);
                    }
                    quiz_name_tv.setText(response.getData().getName());
                    // A non-numeric count would also throw here, before the labels are set.
                    testNumber = Integer.valueOf(response.getData().getTestnum());
                    // With testnum "10" and testdate "30" the text reads
                    // "本次考试共10道题目，总分100分，考试时间30分钟".
                    quiz_test_explain_tv.setText("本次考试共".concat(response.getData().getTestnum().concat("道题目，总分100分，考试时间").concat(response.getData().getTestdate()).concat("分钟")));
                    quiz_frequency_tv.setText("次数：".concat(response.getData().getTest_count()));
                    quiz_best_grade_tv.setText("最好成绩：".concat(response.getData().getHighest_score()));
                    // A null or empty list leaves any adapter from an earlier load in place.
                    if (response.getData().getTest() != null && response.getData().getTest().size() > 0)
                    {
                        quizShowDataXRecyclerViewAdapter = new QuizShowDataXRecyclerViewAdapter(response.getData().getTest());
                        quiz_show_data_XRecyclerView.setAdapter(quizShowDataXRecyclerViewAdapter);
                        // The whole list arrives in one reply, so the footer is told there is
                        // nothing more to load.
                        quiz_show_data_XRecyclerView.setNoMore(true);
                    }
                }
                else if (response.getSuccess() == 0)
                {
                    makeText(response.getErrorMsg());
                }
                // Ends the list's loading state for every successful reply, whatever its code.
                quiz_show_data_XRecyclerView.loadMoreComplete();
            }

            @Override
            public void onFailure(int statusCode, String error_msg)
            {
                Utils.getUtils().dismissDialog();
                // Every failure shows the same network message, whatever the status code.
                makeText("请检查一下您的网络状态");
                quiz_show_data_XRecyclerView.loadMoreComplete();
            }
        });
    }

    @OnClick(R.id.quiz_start)
    public void startTest()
    {
        // Zero means either no questions for this product or data not yet loaded.
        if (testNumber == 0)
        {
            makeText("此产品暂无测试题");
            return;
        }
        Intent intent = new Intent(this, TestActivity.class);
        intent.putExtra("p_id", p_id);
        startActivity(intent);
    }

    @Override
    public void onLoadOver()
    {

    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Only a set flush triggers getNetData; otherwise the views keep their earlier data.
        if (flush)
        {
            getNetData();
        }
    }
}
