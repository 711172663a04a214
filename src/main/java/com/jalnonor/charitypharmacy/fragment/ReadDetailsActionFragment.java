/*
 * Shows the activity score list for a read-details screen in a pull-to-refresh XRecyclerView.
 * initView inflates the layout, initData configures the list and sends the first request, and a
 * pull sends it again after a one-second delay. Each request posts a single "c" value to an
 * endpoint built from string resources. The success handler uses pageCount to decide whether it
 * replaces the list with a new ActionScoreAdapter or appends to dataList. Tapping a row opens
 * StaffReadDetailsActivity with that row's activity id under "a_id".
 */
package com.jalnonor.charitypharmacy.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.adapter.ActionScoreAdapter;
import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.beans.ReadDetailsActionBean;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.ui.StaffReadDetailsActivity;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动
 */
public class ReadDetailsActionFragment extends BaseFragment {

    @BindView(R.id.read_details_action_XRecyclerView)
    XRecyclerView read_details_action_XRecyclerView;
    /**
     * The adapter and dataList are assigned together on a non-empty first page, so whenever
     * dataList is non-null the adapter exists too; both stay null until that first page arrives.
     */
    private ActionScoreAdapter actionScoreAdapter;
    private List<ReadDetailsActionBean.DataBean> dataList;
    /**
     * A value of 1 makes the next response replace the list and rebuild the adapter, and any
     * larger value makes it append; refresh resets it to 1 and load-more increments it.
     */
    int pageCount = 1;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    public ReadDetailsActionFragment() {

    }

    /**
     * Stores both strings in the arguments bundle, which the framework keeps when it recreates the
     * fragment, so onCreate can read them back.
     */
    public static ReadDetailsActionFragment newInstance(String param1, String param2) {
        ReadDetailsActionFragment fragment = new ReadDetailsActionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the no-arg constructor instead of
        // newInstance, and then both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_read_details_action, null);
        return view;
    }

    @Override
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        read_details_action_XRecyclerView.setLayoutManager(layoutManager);
        read_details_action_XRecyclerView.setRefreshProgressStyle(22);
        read_details_action_XRecyclerView.setLoadingMoreProgressStyle(7);
        read_details_action_XRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        read_details_action_XRecyclerView.setLoadingMoreEnabled(false);
        read_details_action_XRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // The reload runs one second after the pull, on the application-wide handler, so
                // the Runnable can fire after this fragment has left its activity; the getActivity
                // check below covers that case.
                MyApplication.handler.postDelayed(new Runnable() {
                    public void run() {
                        // The screen may have been left during the delay.
                        if (getActivity() == null) {
                            return;
                        }
                        // Resetting to 1 makes the coming response replace dataList and build a
                        // fresh adapter instead of appending to the old rows.
                        pageCount = 1;
                        getReadDetailsAction();
                        if (actionScoreAdapter != null) {
                            actionScoreAdapter.notifyDataSetChanged();
                        }
                        // Ends the pull indicator right after the request is issued.
                        read_details_action_XRecyclerView.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                MyApplication.handler.postDelayed(new Runnable() {
                    public void run() {
                        // Advances the page before requesting, so a non-empty response goes down
                        // the append branch.
                        pageCount++;
                        getReadDetailsAction();
                    }
                }, 1000);
            }
        });
        // The first load runs with pageCount still at 1, so it creates the adapter.
        getReadDetailsAction();
    }

    /**
     * 获取活动积分
     */
    private void getReadDetailsAction() {
        // The URL is the host joined to the endpoint path, both taken from string resources, and
        // the only form field is "c" from the application singleton.
        String url = getString(R.string.service_host_address).concat(getString(R.string.ActReadDetails));
        Map<String, String> param = new HashMap<>();
        param.put("c", MyApplication.getInstance().getC());

        // Both onSuccess and onFailure dismiss this dialog, so each request opens and closes it
        // once.
        Utils.getUtils().showProgressDialog(getContext(), "加载中");
        MyOkHttp.get().post(getActivity(), url, param, new GsonResponseHandler<ReadDetailsActionBean>() {
            @Override
            public void onSuccess(int statusCode, ReadDetailsActionBean response) {
                Utils.getUtils().dismissDialog();
                // Any other success flag is ignored once the dialog closes, and the rows and
                // pageCount stay as they were.
                if (response.getSuccess() == 1) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        if (pageCount == 1) {
                            dataList = response.getData();
                            actionScoreAdapter = new ActionScoreAdapter(dataList);
                            read_details_action_XRecyclerView.setAdapter(actionScoreAdapter);
                        } else {
                            // Example: with 10 rows shown and a page of 5 arriving, startPosition
                            // is 10 and dataList grows to 15.
                            int startPosition = dataList.size();
                            dataList.addAll(response.getData());
                            actionScoreAdapter.notifyItemRangeChanged(startPosition, dataList.size() - 1);
                        }
                    } else {
                        // Null or empty data marks the end of the list.
                        read_details_action_XRecyclerView.setNoMore(true);
                        // A refresh that finds nothing empties the list.
                        if (pageCount == 1 && dataList != null) {
                            dataList.clear();
                            actionScoreAdapter.notifyDataSetChanged();
                        }
                    }
                    read_details_action_XRecyclerView.loadMoreComplete();

                    // No adapter exists yet when the first page came back empty
                    if (actionScoreAdapter != null) {
                        // The listener is set again after every successful response. The position
                        // indexes dataList, the same list that was handed to the adapter, so rows
                        // added by appends are covered.
                        actionScoreAdapter.setOnItemClickListener(new ActionScoreAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(getActivity(), StaffReadDetailsActivity.class);
                                // The files and products lists open the same activity but use the
                                // "f_id" and "p_id" keys, so the key tells the activity which kind
                                // of item was tapped.
                                intent.putExtra("a_id", dataList.get(position).getAct_id());
                                startActivity(intent);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // On failure only the dialog closes; the shown rows and pageCount are left
                // unchanged.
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
