/*
 * Shows a paged, pull-to-refresh list of activity entries fetched from the server, and opens
 * ActionDetailsActivity for a tapped row. initData sets up the XRecyclerView and its loading
 * listener, then loads page 1. Refresh resets pageCount to 1 and load-more raises it, and both
 * then call getActivityNetData. That method posts the session value c with pagecount and a page
 * size of 10. A good reply either replaces dataList (page 1) or appends to it (later pages), while
 * a login-error reply clears the session value and shows a popup. The static isReadContent flag
 * makes onResume reload from page 1 when it is true.
 */
package com.jalnonor.charitypharmacy.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.adapter.ActionCenterAdapter;
import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.beans.ActionListDataBean;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.pop.UserOutPop;
import com.jalnonor.charitypharmacy.ui.ActionDetailsActivity;
import com.jalnonor.charitypharmacy.ui.HomeActivity;
import com.jalnonor.charitypharmacy.ui.LoginActivity;
import com.jalnonor.charitypharmacy.utils.NetWorksUtil;
import com.jalnonor.charitypharmacy.utils.newUtils.UIManager;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActionCenterFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    @BindView(R.id.action_center_xRecyclerView)
    XRecyclerView action_center_xRecyclerView;
    @BindView(R.id.back)
    RelativeLayout back;
    private String mParam1;
    private String mParam2;
    private ActionCenterAdapter actionCenterAdapter;
    /**
     * Page 1 replaces this reference with the list from the reply and builds a new adapter over
     * it. Later pages append to it and then notify that adapter, and item clicks index into it, so
     * the adapter and this field must refer to the same list.
     */
    private List<ActionListDataBean.DataBean> dataList = new ArrayList<>();
    /**
     * This is the 1-based page sent as pagecount. Refresh, onResume and the field's start value
     * set it to 1, and load-more raises it. Every decrement is guarded by pageCount > 1, so it
     * never drops below 1.
     */
    int pageCount = 1;
    /**
     * Because it is static, every instance shares one flag; onResume reads it and then resets it
     * to false after starting the reload.
     */
    public static boolean isReadContent=false;

    /**
     * Puts both strings in the arguments Bundle, and onCreate reads them back into mParam1 and
     * mParam2.
     */
    public static ActionCenterFragment newInstance(String param1, String param2) {
        ActionCenterFragment fragment = new ActionCenterFragment();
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
        // Arguments are null when the fragment is created without newInstance, and both fields
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View initView()  {
        // Inflates with no parent view; the framework attaches the returned view later.
        View view = View.inflate(getActivity(), R.layout.fragment_action_center, null);
        return view;
    }

    @Override
    public void initData() {
        setFragmentTitle("活动中心");

        back.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        action_center_xRecyclerView.setLayoutManager(layoutManager);
        action_center_xRecyclerView.setRefreshProgressStyle(22);
        action_center_xRecyclerView.setLoadingMoreProgressStyle(7);
        action_center_xRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        action_center_xRecyclerView.setPullRefreshEnabled(true);
        action_center_xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A delay of 0 still queues the work, so the reload runs after onRefresh returns
                // rather than inside the callback.
                MyApplication.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageCount = 1;
                        getActivityNetData();
                        if (actionCenterAdapter!= null) {
                            actionCenterAdapter.notifyDataSetChanged();
                        }
                        action_center_xRecyclerView.refreshComplete();
                    }
                }, 0);

            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request; an empty page leaves it raised,
                // and a request that fails or is not sent gives it back.
                MyApplication.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have been left during the delay.
                        if (getActivity() == null) {
                            return;
                        }
                        pageCount++;
                        getActivityNetData();
                    }
                },600);

            }
        });
        // First load of page 1, made once the list and its listener are set up.
        getActivityNetData();
    }

    /**
     * This is the one loader used by first load, refresh, load-more and resume. The reply handler
     * reads pageCount when the reply arrives, not when the request was built. So a change to
     * pageCount in between decides whether the reply replaces the list or appends to it.
     */
    private void getActivityNetData() {
        // While HomeActivity.isShowDialog is true no dialog is opened, and onSuccess dismisses
        // only under the same condition, so a good reply closes only a dialog this method opened.
        if (!HomeActivity.isShowDialog) {
            Utils.getUtils().showProgressDialog(getActivity());
        }

        // With no network no request is sent.
        if(!NetWorksUtil.isNetworkAvailable(getContext())){
            Toast.makeText(getContext(), "当前没有可用网络", Toast.LENGTH_SHORT).show();
            Utils.getUtils().dismissDialog();
            // A failed load-more gives its page back, so the next one asks for it again.
            if (pageCount > 1) {
                pageCount--;
            }
            // Stops the load-more footer even though no request went out.
            action_center_xRecyclerView.loadMoreComplete();
        }else {
            // The URL is the host string followed by the ActList path, both taken from string
            // resources.
            String url = getString(R.string.service_host_address).concat(getString(R.string.ActList));
            Map<String, String> param = new HashMap<>();
            // c is the session value held by MyApplication; loginError sets it to an empty string.
            param.put("c", MyApplication.getInstance().getC());
            param.put("pagecount", String.valueOf(pageCount));
            // A page shorter than 10 does not end paging by itself. setNoMore(true) is called only
            // on an empty successful page, or on an error reply while pageCount > 1.
            param.put("pagesize", "10");
            MyOkHttp.get().post(getContext(), url, param, new GsonResponseHandler<ActionListDataBean>() {

                @Override
                public void onSuccess(int statusCode, ActionListDataBean response) {
                    if (!HomeActivity.isShowDialog) {
                        Utils.getUtils().dismissDialog();
                    }
                    // A reply counts as good only when getSuccess() is 1; any other value goes to
                    // the branch keyed on getErrorMsg().
                    if (response.getSuccess() == 1) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            if (pageCount == 1) {//首页
                                // Page 1 swaps in the new list and a new adapter, so rows from an
                                // earlier load are dropped, not merged.
                                dataList = response.getData();
                                actionCenterAdapter = new ActionCenterAdapter(getActivity(), dataList);
                                action_center_xRecyclerView.setAdapter(actionCenterAdapter);

                            } else {//加载更多
                                // For example, 10 items held and 10 more arriving: startPosition
                                // is 10, and 10 rows are inserted there.
                                int startPosition = dataList.size();
                                dataList.addAll(response.getData());
                                actionCenterAdapter.notifyItemRangeInserted(startPosition, response.getData().size());
                            }
                        } else {//没有更多了
                            action_center_xRecyclerView.setNoMore(true);
                        }
                        action_center_xRecyclerView.loadMoreComplete();
                        // The item listener is set again after every good reply, on whichever
                        // adapter is current. It reads dataList at click time, so a position maps
                        // to the list as it is then. If page 1 came back empty, no adapter exists
                        // yet and no listener is set.
                        if (actionCenterAdapter != null) {
                            actionCenterAdapter.setOnItemClickListener(new ActionCenterAdapter.OnRecyclerViewItemClickListener() {

                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent = new Intent(mActivity, ActionDetailsActivity.class);
                                    // a_id carries the act id of the tapped row to
                                    // ActionDetailsActivity.
                                    intent.putExtra("a_id",dataList.get(position).getAct_id());
                                    startActivity(intent);
                                }
                            });
                        }
                    } else {
                        // A reply whose error text is exactly 登录异常 is treated as a lost login on
                        // any page.
                        if (response.getErrorMsg().equals("登录异常")) {
                            loginError();
                        } else if (pageCount > 1) {
                            action_center_xRecyclerView.setNoMore(true);
                            action_center_xRecyclerView.loadMoreComplete();
                        } else if (pageCount == 1) {
                            action_center_xRecyclerView.setBackgroundResource(R.mipmap.background);
                            dataList.clear();
                            actionCenterAdapter = new ActionCenterAdapter(getActivity(), dataList);
                            action_center_xRecyclerView.setAdapter(actionCenterAdapter);
                            Toast.makeText(getActivity(), response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    // Dismisses the dialog whatever isShowDialog is.
                    Utils.getUtils().dismissDialog();
                    // A failed load-more gives its page back, so the next one asks for it again.
                    if (pageCount > 1) {
                        pageCount--;
                    }
                    action_center_xRecyclerView.loadMoreComplete();
                }
            });
        }


    }

    /**
     * Clears the session value, then shows UserOutPop anchored at the back view. The cancel entry
     * closes every activity through UIManager, and the confirm entry opens LoginActivity; each
     * entry dismisses the popup.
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
        // Reloads from page 1, so the item just read loses its unread mark and the last page
        // loaded is not added a second time.
        if (isReadContent){
            pageCount = 1;
            getActivityNetData();
            // The flag is reset after the request starts, so one setting of it gives one reload.
            isReadContent=false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
