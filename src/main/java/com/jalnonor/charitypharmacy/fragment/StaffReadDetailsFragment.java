/*
 * Shows a paged list of staff read records for one activity, product or file, ten rows per
 * request, using the Act/Pro/FileReadList endpoints. initData copies the three ids from the
 * hosting StaffReadDetailsActivity, configures the XRecyclerView and its refresh/load-more
 * listener, then loads page 1 through getStaffReadData. That method posts c, the first non-empty
 * id and the page number; the handler replaces the rows for page 1, appends them for later pages,
 * and sets no-more when a page comes back empty. pageCount, shared by listener and handler, is
 * reset by refresh, raised by load-more and lowered again when a page above 1 fails.
 */
package com.jalnonor.charitypharmacy.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.adapter.StaffReadDataShowAdapter;
import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.beans.StaffReadInfoBean;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.ui.StaffReadDetailsActivity;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类说明：员工已读详情Fragment
 */
public class StaffReadDetailsFragment extends BaseFragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.staff_read_details_XRecyclerView)
    XRecyclerView staff_read_details_XRecyclerView;
    /**
     * A new adapter is made for each page-1 answer; later pages only notify this one of inserted
     * rows.
     */
    private StaffReadDataShowAdapter staffReadDataShowAdapter;
    /**
     * On page 1 this becomes the response's own read list; later pages are appended to it in
     * place.
     */
    private List<StaffReadInfoBean.DataBean.ReadBean> dataList;

    private String readSum;//阅读总数
    /**
     * Starts at 1; refresh sets it back to 1 and load-more adds one. Sent with each request.
     */
    int pageCount = 1;

    /**
     * The request uses only the first non-empty id, in the order activity, product, file.
     */
    private String a_id;//活动id
    private String p_id;//商品id
    private String f_id;//文件id

    private String mParam1;
    private String mParam2;
    /**
     * Filled by a cast in initData, so the host must be a StaffReadDetailsActivity or the cast
     * throws ClassCastException.
     */
    private StaffReadDetailsActivity  activity ;
    public StaffReadDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * 工厂方法
     */
    public static StaffReadDetailsFragment newInstance(String param1, String param2) {
        // Passing the strings through setArguments lets the system restore them when it re-creates
        // the fragment through the empty constructor.
        StaffReadDetailsFragment fragment = new StaffReadDetailsFragment();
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
        // The layout must contain staff_read_details_XRecyclerView, which the generated binding
        // looks up by id.
        View contentView = View.inflate(getActivity(), R.layout.fragment_staff_read_details, null);
        return contentView;
    }

    @Override
    public void initData() {
        //接收传递过来的参数
        activity = (StaffReadDetailsActivity) getActivity();
        // Copied once; each later refresh or load-more reuses these values.
        a_id = activity.getActionID();//活动id
        p_id = activity.getProductID();//商品id
        f_id = activity.getFileID();//文件id


        //设置样式
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        staff_read_details_XRecyclerView.setLayoutManager(layoutManager);

        //设置样式刷新小箭头
        staff_read_details_XRecyclerView.setRefreshProgressStyle(22);
        staff_read_details_XRecyclerView.setLoadingMoreProgressStyle(7);
        staff_read_details_XRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);

        //下拉刷新、上拉加载
        staff_read_details_XRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新数据
                MyApplication.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have been left during the delay.
                        if (getActivity() == null) {
                            return;
                        }
                        // Reset before the request so the handler replaces the rows instead of
                        // appending.
                        pageCount = 1;
                        getStaffReadData();//初始化数据
                        // The request above is asynchronous, so the refresh header closes right
                        // after it is sent, not when the answer comes.
                        staff_read_details_XRecyclerView.refreshComplete();


                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // Delayed 1000 ms; the footer is closed when the answer comes.
                MyApplication.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have been left during the delay.
                        if (getActivity() == null) {
                            return;
                        }
                        // Raised before the request: after page 1 this sends pagecount=2.
                        pageCount++;
                        getStaffReadData(); //默认加载更多

                    }
                }, 1000);
            }
        });

        // First load, with pageCount still 1.
        getStaffReadData();//初始化数据

    }

    /**
     * 请求网络加载数据
     */
    private void getStaffReadData() {

        String url = "";

        Map<String, String> param = new HashMap<String, String>();
        // If an activity id and a file id are both set, only the activity endpoint and a_id go
        // out; p_id and f_id are not sent.
        param.put("c", MyApplication.getInstance().getC());

        //按活动、商品或文件选择请求地址
        if (!TextUtils.isEmpty(a_id)){
            url = getString(R.string.service_host_address).concat(getString(R.string.ActReadList));
            param.put("a_id",a_id);
        }else  if (!TextUtils.isEmpty(p_id)){
            url = getString(R.string.service_host_address).concat(getString(R.string.ProReadList));
            param.put("p_id",p_id);
        }else if (!TextUtils.isEmpty(f_id)){
            url = getString(R.string.service_host_address).concat(getString(R.string.FileReadList));
            param.put("f_id",f_id);
        }

        param.put("pagecount", String.valueOf(pageCount));
        // Fixed page size, sent as the string "10".
        param.put("pagesize", "10");

        // Shown before each request; both onSuccess and onFailure dismiss it.
        Utils.getUtils().showProgressDialog(getContext(), "加载中");

        /**
         * MyOkHttp封装的POST的网络请求
         */
        MyOkHttp.get().post(getActivity(), url, param, new GsonResponseHandler<StaffReadInfoBean>() {

            @Override
            public void onSuccess(int statusCode, StaffReadInfoBean response) {
                Utils.getUtils().dismissDialog();

                // Other values leave the list as it is.
                if (response.getSuccess() == 1) {
                    // A null or empty read list keeps the current rows, even on page 1, and only
                    // sets no-more.
                    readSum = response.getData().getReadsum();

                    //刷新数据
                    if (response.getData().getRead() != null && response.getData().getRead().size() > 0) {
                        // Page 1 replaces the list; later pages are added to it.
                        if (pageCount == 1) {
                            dataList = response.getData().getRead();
                            staffReadDataShowAdapter = new StaffReadDataShowAdapter(dataList);
                            staff_read_details_XRecyclerView.setAdapter(staffReadDataShowAdapter);
                        } else {
                            // The insert starts at the old size: with 20 rows shown and a page of
                            // 10 added, positions 20 to 29 are announced.
                            int startPosition = dataList.size();
                            dataList.addAll(response.getData().getRead());
                            staffReadDataShowAdapter.notifyItemRangeInserted(startPosition, response.getData().getRead().size());
                        }
                    } else {
                        // An empty page marks the end.
                        staff_read_details_XRecyclerView.setNoMore(true);
                    }

                    // Reached on every success-1 answer, whichever branch ran above.
                    staff_read_details_XRecyclerView.loadMoreComplete();

                } else {
                    // A failed load-more gives its page back, so the next one asks for it again.
                    if (pageCount > 1) {
                        pageCount--;
                    }
                    staff_read_details_XRecyclerView.loadMoreComplete();
                }
            }
            @Override
            public void onFailure(int statusCode, String error_msg) {
                Utils.getUtils().dismissDialog();
                // A failed load-more gives its page back, so the next one asks for it again.
                if (pageCount > 1) {
                    pageCount--;
                }
                // Closes the load-more footer on a failed request as well.
                staff_read_details_XRecyclerView.loadMoreComplete();

            }
        });

    }
}
