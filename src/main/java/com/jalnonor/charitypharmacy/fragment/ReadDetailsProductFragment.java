/*
 * Shows the product score list for a read-details screen in a pull-to-refresh XRecyclerView.
 * initData sets up the list and sends the first request, and each pull repeats it after one
 * second. The request posts only the "c" value to an endpoint taken from string resources. The
 * success handler builds a new ProductScoreAdapter when pageCount is 1 and appends to dataList
 * otherwise. Tapping a row opens StaffReadDetailsActivity with the product id under "p_id".
 */
package com.jalnonor.charitypharmacy.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.adapter.ProductScoreAdapter;
import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.beans.ReadDetailsProductBean;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.ui.StaffReadDetailsActivity;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品
 */
public class ReadDetailsProductFragment extends BaseFragment {

    @BindView(R.id.read_details_product_XRecyclerView)
    XRecyclerView read_details_product_XRecyclerView;
    /**
     * Assigned only together with dataList on a non-empty first page, so the two are either both
     * null or both set.
     */
    private ProductScoreAdapter productScoreAdapter;
    private List<ReadDetailsProductBean.DataBean> dataList;

    /**
     * While it is 1 a response replaces the rows, and above 1 it is appended; refresh resets it
     * and load-more increments it.
     */
    int pageCount = 1;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    public ReadDetailsProductFragment() {

    }

    /**
     * Puts both strings in the arguments bundle, which is kept across framework recreation, for
     * onCreate to read back.
     */
    public static ReadDetailsProductFragment newInstance(String param1, String param2) {
        ReadDetailsProductFragment fragment = new ReadDetailsProductFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no bundle, from the no-arg constructor, both fields are left null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_read_details_product, null);
        return view;
    }

    @Override
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        read_details_product_XRecyclerView.setLayoutManager(layoutManager);
        read_details_product_XRecyclerView.setRefreshProgressStyle(22);
        read_details_product_XRecyclerView.setLoadingMoreProgressStyle(7);
        read_details_product_XRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        read_details_product_XRecyclerView.setLoadingMoreEnabled(false);
        read_details_product_XRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Runs one second later on the application's handler, which can outlive the
                // fragment, hence the getActivity guard.
                MyApplication.handler.postDelayed(new Runnable() {
                    public void run() {
                        // The screen may have been left during the delay.
                        if (getActivity() == null) {
                            return;
                        }
                        // First page again, so the response replaces the rows and builds a fresh
                        // adapter.
                        pageCount = 1;
                        getReadDetailsProduct();
                        // The pull indicator is ended right after the request goes out.
                        read_details_product_XRecyclerView.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                MyApplication.handler.postDelayed(new Runnable() {
                    public void run() {
                        // Increments first so a non-empty response is appended to the existing
                        // rows.
                        pageCount++;
                        getReadDetailsProduct();
                    }
                }, 1000);
            }
        });
        // The initial request runs with pageCount at 1 and creates the adapter.
        getReadDetailsProduct();
    }

    /**
     * 获取产品积分
     */
    private void getReadDetailsProduct() {
        // The endpoint is joined from two string resources, and "c" from the application singleton
        // is the sole form field.
        String url = getString(R.string.service_host_address).concat(getString(R.string.ProReadDetails));
        Map<String, String> param = new HashMap<>();
        param.put("c", MyApplication.getInstance().getC());

        // Closed in both onSuccess and onFailure, so each request opens and closes it once.
        Utils.getUtils().showProgressDialog(getContext(), "加载中");
        MyOkHttp.get().post(getActivity(), url, param, new GsonResponseHandler<ReadDetailsProductBean>() {
            @Override
            public void onSuccess(int statusCode, ReadDetailsProductBean response) {
                Utils.getUtils().dismissDialog();
                // With any other flag the rows and pageCount stay untouched.
                if (response.getSuccess() == 1) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        if (pageCount == 1) {
                            dataList = response.getData();
                            productScoreAdapter = new ProductScoreAdapter(dataList);
                            read_details_product_XRecyclerView.setAdapter(productScoreAdapter);
                        } else {
                            // Example: 6 rows plus a page of 6 gives startPosition 6 and a list of
                            // 12.
                            int startPosition = dataList.size();
                            dataList.addAll(response.getData());
                            productScoreAdapter.notifyItemRangeChanged(startPosition, dataList.size() - 1);
                        }
                    } else {
                        // A null or empty page marks the end of the list.
                        read_details_product_XRecyclerView.setNoMore(true);
                        // A refresh that finds nothing empties the list.
                        if (pageCount == 1 && dataList != null) {
                            dataList.clear();
                            productScoreAdapter.notifyDataSetChanged();
                        }
                    }
                    read_details_product_XRecyclerView.loadMoreComplete();
                    // No adapter exists yet when the first page came back empty
                    if (productScoreAdapter != null) {
                        // Set again after every successful response; position indexes dataList,
                        // the same list the adapter was given, so appended rows map to the right
                        // ids.
                        productScoreAdapter.setOnItemClickListener(new ProductScoreAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(getActivity(), StaffReadDetailsActivity.class);
                                // Sends "p_id", while the sibling action and file lists use "a_id"
                                // and "f_id" when opening this activity.
                                intent.putExtra("p_id", dataList.get(position).getPro_id());
                                startActivity(intent);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Failure only closes the dialog; the current rows and pageCount stay as they
                // were.
                Utils.getUtils().dismissDialog();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
