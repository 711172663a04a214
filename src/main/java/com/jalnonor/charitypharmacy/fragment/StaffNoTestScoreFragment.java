/*
 * Shows a paged list of test records (StaffTestScoreInfoBean test rows) for one product, ten rows
 * per request. initData copies the product id from the hosting ProductTestStaffScoreActivity, sets
 * up the XRecyclerView with a refresh/load-more listener and loads page 1. getStaffNoTestInfo
 * posts c, p_id and the page number to one fixed endpoint; its handler replaces the rows on page
 * 1, appends later pages and marks the end on an empty later page. pageCount ties listener and
 * handler together: refresh resets it to 1, load-more raises it, and a failure above page 1 lowers
 * it again.
 */
package com.jalnonor.charitypharmacy.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.adapter.StaffNoTestScoreAdapter;
import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.beans.StaffTestScoreInfoBean;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.ui.ProductTestStaffScoreActivity;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类说明：员工未考试
 */

public class StaffNoTestScoreFragment extends BaseFragment {
    /**
     * Keys used by newInstance to store its two strings and by onCreate to read them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.staff_no_test_XRecyclerView)
    XRecyclerView staff_no_test_XRecyclerView;

    /**
     * Replaced by a new adapter on each page-1 answer; later pages only notify it of inserted
     * rows.
     */
    StaffNoTestScoreAdapter staffNoTestScoreAdapter;
    /**
     * Holds the response's own test list from page 1; later pages are appended to it in place.
     */
    private List<StaffTestScoreInfoBean.DataBean.TestBean> dataList;

    /**
     * Refresh sets it to 1, load-more adds one before the request, and a failed page above 1 takes
     * one back.
     */
    int pageCount =1;// 当前页的页数
    private String mParam1;
    private String mParam2;

    /**
     * Set by a cast in initData, so the host must be a ProductTestStaffScoreActivity.
     */
    private ProductTestStaffScoreActivity activity;
    private String p_id;//商品id

    public StaffNoTestScoreFragment() {
        // Required empty public constructor
    }

    /**
     * 工厂方法
     */
    public static StaffNoTestScoreFragment newInstance(String param1, String param2) {
        // Arguments are kept in the Bundle so the system can restore them when it re-creates the
        // fragment through the empty constructor.
        StaffNoTestScoreFragment fragment = new StaffNoTestScoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View initView() {
        View contentView = View.inflate(getActivity(), R.layout.fragment_staff_no_test_score, null);
        return contentView;
    }

    @Override
    public void initData() {
        //接收传递过来的参数
        activity = (ProductTestStaffScoreActivity) getActivity();
        // Copied once; every later request sends this same product id.
        p_id = activity.getProductID();//商品id

        //初始化布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        staff_no_test_XRecyclerView.setLayoutManager(layoutManager);

        // 设置样式刷新小箭头
        staff_no_test_XRecyclerView.setRefreshProgressStyle(22);
        staff_no_test_XRecyclerView.setLoadingMoreProgressStyle(7);
        staff_no_test_XRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);

        // 设置监听
        staff_no_test_XRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                MyApplication.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The screen may have been left during the delay.
                        if (getActivity() == null) {
                            return;
                        }
                        // Reset first so the handler takes the answer as page 1 and builds a new
                        // adapter.
                        pageCount = 1;
                        getStaffNoTestInfo();


                        // The request above only starts here, so the refresh header closes before
                        // its answer arrives.
                        staff_no_test_XRecyclerView.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // Same 1000 ms delay; the footer is closed when the answer comes.
                MyApplication.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The screen may have been left during the delay.
                        if (getActivity() == null) {
                            return;
                        }
                        // After page 1 this becomes 2, and pagecount=2 is sent.
                        pageCount++;

                        getStaffNoTestInfo();

                    }
                }, 1000);
            }
        });

        // First load, with pageCount still 1.
        getStaffNoTestInfo();
    }

    /**
     * 请求网络数据
     */
    private void getStaffNoTestInfo() {

        // A single endpoint; no id decides which address is used.
        String url = getString(R.string.service_host_address).concat(getString(R.string.ProMoTest));// 请求数据的地址

        Map<String, String> param = new HashMap<String, String>();
        param.put("c", MyApplication.getInstance().getC());
        param.put("p_id", p_id); // 商品id
        param.put("pagecount", String.valueOf(pageCount));
        // Fixed page size, sent as the string "10".
        param.put("pagesize", "10");


        // Shown before every request and dismissed in both onSuccess and onFailure.
        Utils.getUtils().showProgressDialog(getContext(), "加载中");

        /**
         * MyOkHttp封装的POST的网络请求
         */
        MyOkHttp.get().post(getActivity(), url, param, new GsonResponseHandler<StaffTestScoreInfoBean>() {
            @Override
            public void onSuccess(int statusCode, StaffTestScoreInfoBean response) {
                Utils.getUtils().dismissDialog();

                // Any other value keeps the current rows and, above page 1, takes the page back.
                if (response.getSuccess() == 1) {

                    // Page 1 replaces the adapter with one built from this response's test list;
                    // later pages are added to it, and an empty one marks the end.
                    if (pageCount == 1) {
                        // Page 1 is not checked for size: an empty test list still becomes a new,
                        // empty adapter, and setNoMore is not called.
                        dataList = response.getData().getTest();
                        staffNoTestScoreAdapter = new StaffNoTestScoreAdapter(dataList);
                        staff_no_test_XRecyclerView.setAdapter(staffNoTestScoreAdapter);
                    } else if (response.getData().getTest().size() > 0) {
                        // The insert starts at the old size: with 10 rows shown and 10 more added,
                        // positions 10 to 19 are announced.
                        int startPosition = dataList.size();
                        dataList.addAll(response.getData().getTest());
                        staffNoTestScoreAdapter.notifyItemRangeInserted(startPosition, response.getData().getTest().size());
                    } else {
                        staff_no_test_XRecyclerView.setNoMore(true);
                    }
                    // Reached on every success-1 answer, including page 1.
                    staff_no_test_XRecyclerView.loadMoreComplete();

                } else {
                    // A failed load-more gives its page back, so the next one asks for it again.
                    if (pageCount > 1) {
                        pageCount--;
                    }
                    staff_no_test_XRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Utils.getUtils().dismissDialog();
                // Built on the application context, so the toast does not depend on this
                // fragment's activity.
                Toast.makeText(MyApplication.getInstance(), "请检查一下您的网络状态", Toast.LENGTH_SHORT).show();
                // A failed load-more gives its page back, so the next one asks for it again.
                if (pageCount > 1) {
                    pageCount--;
                }
                // Closes the load-more footer on a failed request as well.
                staff_no_test_XRecyclerView.loadMoreComplete();

            }
        });
    }
}
