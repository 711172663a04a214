/*
 * Shows the file score list for a read-details screen in a pull-to-refresh XRecyclerView. initData
 * configures the list and sends the first request, and a pull sends it again after a one-second
 * delay. The same request posts a single "c" value to an endpoint built from string resources. On
 * success, pageCount decides whether the response becomes a new list behind a new FileScoreAdapter
 * or is appended to dataList. A tap on a row opens StaffReadDetailsActivity with the file id under
 * "f_id".
 */
package com.jalnonor.charitypharmacy.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.adapter.FileScoreAdapter;
import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.beans.ReadDetailsFileBean;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.ui.StaffReadDetailsActivity;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件
 */
public class ReadDetailsFilesFragment extends BaseFragment {

    @BindView(R.id.read_details_files_XRecyclerView)
    XRecyclerView read_details_files_XRecyclerView;
    /**
     * This adapter and dataList are set together only when a non-empty first page arrives, so a
     * non-null dataList always has an adapter.
     */
    private FileScoreAdapter fileScoreAdapter;
    private List<ReadDetailsFileBean.DataBean> dataList;

    /**
     * At 1 the next response replaces the rows, and above 1 it is appended; refresh sets it back
     * to 1 and load-more raises it.
     */
    int pageCount = 1;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    public ReadDetailsFilesFragment() {

    }

    /**
     * Both strings go into the arguments bundle, which survives the framework recreating the
     * fragment, and onCreate reads them back.
     */
    public static ReadDetailsFilesFragment newInstance(String param1, String param2) {
        ReadDetailsFilesFragment fragment = new ReadDetailsFilesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the no-arg constructor there is no bundle, and both fields remain null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_read_details_files, null);
        return view;
    }

    @Override
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        read_details_files_XRecyclerView.setLayoutManager(layoutManager);
        read_details_files_XRecyclerView.setRefreshProgressStyle(22);
        read_details_files_XRecyclerView.setLoadingMoreProgressStyle(7);
        read_details_files_XRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        read_details_files_XRecyclerView.setLoadingMoreEnabled(false);
        read_details_files_XRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // The shared application handler runs this one second after the pull, possibly
                // after the fragment has been detached, which is why getActivity is checked first.
                MyApplication.handler.postDelayed(new Runnable() {
                    public void run() {
                        // The screen may have been left during the delay.
                        if (getActivity() == null) {
                            return;
                        }
                        // Back to the first page, so the response builds a fresh adapter over new
                        // rows.
                        pageCount = 1;
                        getReadDetailsFile();
                        // Stops the pull indicator as soon as the request has been sent.
                        read_details_files_XRecyclerView.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                MyApplication.handler.postDelayed(new Runnable() {
                    public void run() {
                        // Raising the page routes a non-empty response to the append branch.
                        pageCount++;
                        getReadDetailsFile();
                    }
                }, 1000);
            }
        });

        // Initial load while pageCount is 1, which creates the adapter.
        getReadDetailsFile();
    }

    /**
     * 获取文件积分
     */
    private void getReadDetailsFile() {
        // Host and endpoint path both come from string resources, and "c" from the application
        // singleton is the only parameter sent.
        String url = getString(R.string.service_host_address).concat(getString(R.string.FileReadDetails));
        Map<String, String> param = new HashMap<>();
        param.put("c", MyApplication.getInstance().getC());

        // Closed again in onSuccess and onFailure alike, so each request shows and hides it once.
        Utils.getUtils().showProgressDialog(getContext(), "加载中");
        MyOkHttp.get().post(getActivity(), url, param, new GsonResponseHandler<ReadDetailsFileBean>() {
            @Override
            public void onSuccess(int statusCode, ReadDetailsFileBean response) {
                Utils.getUtils().dismissDialog();
                // When the flag is not 1, nothing changes apart from the dialog closing.
                if (response.getSuccess() == 1) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        if (pageCount == 1) {
                            dataList = response.getData();
                            fileScoreAdapter = new FileScoreAdapter(dataList);
                            read_details_files_XRecyclerView.setAdapter(fileScoreAdapter);
                        } else {
                            // Example: 8 rows shown plus a page of 4 gives startPosition 8 and a
                            // list of 12.
                            int startPosition = dataList.size();
                            dataList.addAll(response.getData());
                            fileScoreAdapter.notifyItemRangeChanged(startPosition, dataList.size() - 1);
                        }
                    } else {
                        // A null or empty page marks the end of the list.
                        read_details_files_XRecyclerView.setNoMore(true);
                        // A refresh that finds nothing empties the list.
                        if (pageCount == 1 && dataList != null) {
                            dataList.clear();
                            fileScoreAdapter.notifyDataSetChanged();
                        }
                    }
                    read_details_files_XRecyclerView.loadMoreComplete();
                    // No adapter exists yet when the first page came back empty
                    if (fileScoreAdapter != null) {
                        // Set after each successful response; the position indexes dataList, which
                        // is the list the adapter was built with, so appended rows resolve
                        // correctly.
                        fileScoreAdapter.setOnItemClickListener(new FileScoreAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(getActivity(), StaffReadDetailsActivity.class);
                                // Uses the "f_id" key, while the action and product lists send
                                // "a_id" and "p_id" to the same activity.
                                intent.putExtra("f_id", dataList.get(position).getFile_id());
                                startActivity(intent);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A failed request only closes the dialog and leaves the rows and pageCount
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
