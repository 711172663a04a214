/*
 * Shows a paged, pull-to-refresh list of file entries and opens FilesDetailsActivity for a tapped
 * row. initData wires up the XRecyclerView and loads page 1. Refresh, load-more, onResume and the
 * filter popup all go through getFileNetData, which uses the shared pageCount. The btn_all_file
 * button opens a CustomPopWindow whose two entries set isAllNotification, which picks the FileList
 * or FileSearch endpoint, and then reload from page 1. Replies replace dataList or append to it
 * according to the page, and a login-error reply clears the session value and shows UserOutPop.
 */
package com.jalnonor.charitypharmacy.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.adapter.FilesCenterAdapter;
import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.beans.FilesListDataBean;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.pop.UserOutPop;
import com.jalnonor.charitypharmacy.ui.FilesDetailsActivity;
import com.jalnonor.charitypharmacy.ui.HomeActivity;
import com.jalnonor.charitypharmacy.ui.LoginActivity;
import com.jalnonor.charitypharmacy.utils.NetWorksUtil;
import com.jalnonor.charitypharmacy.utils.newUtils.UIManager;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;
import com.example.zhouwei.library.CustomPopWindow;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the two popup entries only; a tap on the header button reaches
 * switcherData through FilesCenterFragment_ViewBinding.
 */
public class FilesCenterFragment extends BaseFragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    @BindView(R.id.files_center_xRecyclerView)
    XRecyclerView files_center_xRecyclerView;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.btn_all_file)
    Button btn_all_file;
    private String mParam1;
    private String mParam2;
    private FilesCenterAdapter filesCenterAdapter;
    /**
     * The 1-based page sent as pagecount. It is set to 1 by refresh, onResume and a filter choice,
     * raised by load-more, and lowered only while it is above 1.
     */
    int pageCount = 1;
    /**
     * Page 1 replaces this reference, and later pages append to it before notifying the adapter
     * built over it. Row clicks read it at click time.
     */
    private List<FilesListDataBean.DataBean> dataList = new ArrayList<>();
    /**
     * A static flag shared by all instances; when onResume finds it true, it reloads page 1 and
     * resets the flag.
     */
    public static boolean isReadContent=false;

    public static FilesCenterFragment newInstance(String param1, String param2) {
        FilesCenterFragment fragment = new FilesCenterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        View view = View.inflate(getActivity(), R.layout.fragment_files_center, null);
        return view;
    }

    @Override
    public void initData() {
        setFragmentTitle("通知");

        back.setVisibility(View.GONE);
        // Makes the filter button visible, since it is the only way to open the popup that
        // switches endpoints.
        btn_all_file.setVisibility(View.VISIBLE);


        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        files_center_xRecyclerView.setLayoutManager(layoutManager);
        files_center_xRecyclerView.setRefreshProgressStyle(22);
        files_center_xRecyclerView.setLoadingMoreProgressStyle(7);
        files_center_xRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        files_center_xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                MyApplication.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageCount = 1;
                        getFileNetData();

                        if (filesCenterAdapter != null) {
                            filesCenterAdapter.notifyDataSetChanged();
                        }
                        files_center_xRecyclerView.refreshComplete();
                    }
                }, 0);


            }

            @Override
            public void onLoadMore() {
                MyApplication.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have been left during the delay.
                        if (getActivity() == null) {
                            return;
                        }
                        // The page number goes up before the request is sent; an empty reply does
                        // not roll it back, a request that fails or is not sent does.
                        pageCount++;
                        getFileNetData();
                    }
                },600);

            }
        });

        getFileNetData();
    }

    /**
     * The one loader for every path. The endpoint comes from isAllNotification and the page from
     * pageCount, both read when the request is built. The reply handler reads pageCount again when
     * the reply arrives.
     */
    private void getFileNetData() {
        if (!HomeActivity.isShowDialog) {
            Utils.getUtils().showProgressDialog(getActivity());
        }
        if(!NetWorksUtil.isNetworkAvailable(getContext())){
            Toast.makeText(getContext(), "当前没有可用网络", Toast.LENGTH_SHORT).show();
            Utils.getUtils().dismissDialog();
            // A failed load-more gives its page back, so the next one asks for it again.
            if (pageCount > 1) {
                pageCount--;
            }
            files_center_xRecyclerView.loadMoreComplete();
        }else {
            String url;
            // true, the start value and the result of the first popup entry, selects FileList.
            // false selects FileSearch. Both get the same c, pagecount and pagesize fields.
            if (isAllNotification) {
                url = getString(R.string.service_host_address).concat(getString(R.string.FileList));
            } else {
                url = getString(R.string.service_host_address).concat(getString(R.string.FileSearch));
            }
            Map<String, String> param = new HashMap<>();
            param.put("c", MyApplication.getInstance().getC());
            param.put("pagecount", String.valueOf(pageCount));
            param.put("pagesize", "10");
            MyOkHttp.get().post(getContext(), url, param, new GsonResponseHandler<FilesListDataBean>() {

                @Override
                public void onSuccess(int statusCode, FilesListDataBean response) {
                    if (!HomeActivity.isShowDialog) {
                        Utils.getUtils().dismissDialog();
                    }

                    if (response.getSuccess() == 1) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            if (pageCount == 1) {//首页
                                // Page 1 replaces both the list and the adapter, so after a filter
                                // change only rows from the new endpoint remain.
                                dataList = response.getData();
                                filesCenterAdapter = new FilesCenterAdapter(getActivity(), dataList);
                                files_center_xRecyclerView.setAdapter(filesCenterAdapter);
                            } else {//加载更多
                                // For example, 20 items held plus 10 new: startPosition is 20 and
                                // 10 rows are inserted there.
                                int startPosition = dataList.size();
                                dataList.addAll(response.getData());
                                filesCenterAdapter.notifyItemRangeInserted(startPosition, response.getData().size());
                            }

                        } else {//没有更多了
                            // An empty page on success turns on no-more; a filter choice turns it
                            // off again.
                            files_center_xRecyclerView.setNoMore(true);
                        }
                        files_center_xRecyclerView.loadMoreComplete();
                        if (filesCenterAdapter != null) {
                            filesCenterAdapter.setOnItemClickListener(new FilesCenterAdapter.OnRecyclerViewItemClickListener() {

                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent = new Intent(mActivity, FilesDetailsActivity.class);
                                    // f_id carries the file id of the tapped row to
                                    // FilesDetailsActivity.
                                    intent.putExtra("f_id", dataList.get(position).getFile_id());
                                    startActivity(intent);
                                }
                            });
                        }
                    } else {
                        // The exact error text 登录异常 leads to loginError whatever the page; any
                        // other error text is handled by page below.
                        if (response.getErrorMsg().equals("登录异常")) {
                            loginError();
                        } else if (pageCount > 1) {
                            files_center_xRecyclerView.setNoMore(true);
                            files_center_xRecyclerView.loadMoreComplete();
                        } else if (pageCount == 1) {
                            files_center_xRecyclerView.setBackgroundResource(R.mipmap.background);
                            dataList.clear();
                            filesCenterAdapter = new FilesCenterAdapter(getActivity(), dataList);
                            files_center_xRecyclerView.setAdapter(filesCenterAdapter);
                            Toast.makeText(getActivity(), response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    // Closes the dialog even when HomeActivity.isShowDialog is true.
                    Utils.getUtils().dismissDialog();
                    // A failed load-more gives its page back, so the next one asks for it again.
                    if (pageCount > 1) {
                        pageCount--;
                    }
                    files_center_xRecyclerView.loadMoreComplete();
                }
            });
        }


    }

    /**
     * Clears the session value c, then shows UserOutPop at the back view. Cancel closes every
     * activity through UIManager, and confirm opens LoginActivity.
     */
    private void loginError() {
        MyApplication.getInstance().setC("");
        UserOutPop userOutPop = new UserOutPop(back, getActivity(), R.layout.useroutpop);
        userOutPop.showAsDropDownInstance();
        userOutPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.useroutpop_qx_tv:
                        userOutPop.dismiss();
                        UIManager.getInstance().popAllActivity();
                        break;
                    case R.id.useroutpop_ok_tv:
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        userOutPop.dismiss();
                        break;
                }

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 so the list is rebuilt, not appended to.
        if (isReadContent) {
            pageCount = 1;
            getFileNetData();
            isReadContent = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Runs on a tap of btn_all_file, through the click listener that the binding class attaches.
     */
    @OnClick(R.id.btn_all_file)
    public void switcherData() {
        showPopBottom();
    }

    /**
     * Holds the latest popup so onClick can dismiss it; each tap of the button builds a new popup
     * and overwrites this reference.
     */
    private CustomPopWindow popWindow;

    private void showPopBottom() {
        View view = View.inflate(getActivity(), R.layout.pop_layout, null);
        popWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(view)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.4f)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create();
        popWindow.showAsDropDown(btn_all_file, -12, -24);

        // Both entries call this fragment's onClick, which tells them apart by view id.
        TextView pop_all_notification = (TextView) view.findViewById(R.id.pop_all_notification);
        pop_all_notification.setOnClickListener(this);
        TextView pop_file = (TextView) view.findViewById(R.id.pop_file);
        pop_file.setOnClickListener(this);

    }

    /**
     * Chooses the endpoint in getFileNetData. It starts true, so the first load and refreshes use
     * FileList until the second popup entry is chosen.
     */
    private boolean isAllNotification = true;

    @Override
    public void onClick(View v) {
        // A filter choice always restarts at page 1 with load-more on again, so the first reply
        // replaces the list and does not append to it.
        pageCount = 1;
        files_center_xRecyclerView.setNoMore(false);
        // Any other id leaves isAllNotification unchanged, but page 1 is still reloaded.
        switch (v.getId()) {
            case R.id.pop_all_notification:
                isAllNotification = true;
                break;
            case R.id.pop_file:
                isAllNotification = false;
                break;
        }
        if (popWindow != null) {
            popWindow.dissmiss();
        }
        getFileNetData();
    }
}
