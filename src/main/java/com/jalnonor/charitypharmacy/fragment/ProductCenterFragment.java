/*
 * Shows a paged product list in an XRecyclerView and lets the user narrow it by brand or by typed
 * text. Plain listing goes through getProductNetData and search through searchProduct and
 * searchProductStep; both post the value from MyApplication.getC() and the shared pageCount. In
 * both, page 1 replaces dataList and the adapter while later pages append. isSearch, set by a
 * search that returns rows, decides which request load-more repeats, and pull-to-refresh clears
 * the brand, the text and isSearch and starts again at page 1. A login-error reply clears the
 * stored c value and shows a pop-up that offers login or closes all activities.
 */
package com.jalnonor.charitypharmacy.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.adapter.ProductCenterAdapter;
import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.beans.ProductListDataBean;
import com.jalnonor.charitypharmacy.beans.ProductMainSign;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.pop.UserOutPop;
import com.jalnonor.charitypharmacy.ui.HomeActivity;
import com.jalnonor.charitypharmacy.ui.LoginActivity;
import com.jalnonor.charitypharmacy.ui.ProductDetailsActivity;
import com.jalnonor.charitypharmacy.utils.NetWorksUtil;
import com.jalnonor.charitypharmacy.utils.newUtils.UIManager;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The four bound view fields are set by ProductCenterFragment_ViewBinding and set back to null by
 * its unbind.
 */
public class ProductCenterFragment extends BaseFragment {
    @BindView(R.id.homeScreen_search_ev)
    EditText homeScreen_search_ev;
    @BindView(R.id.product_center_xRecyclerView)
    XRecyclerView product_center_xRecyclerView;// 产品列表
    @BindView(R.id.product_center_choose_brand_btn)
    TextView product_center_choose_brand_btn;// 选择品牌
    @BindView(R.id.back)
    RelativeLayout back;

    /**
     * Page number sent as pagecount, starting at 1. Plain listing and search share it: load-more
     * raises it, and refresh, a new search and onResume reset it to 1.
     */
    int pageCount = 1;
    private ProductCenterAdapter productCenterAdapter;
    /**
     * A page-1 reply replaces this list object and later pages append to it, so the click handlers
     * index into whichever list is current.
     */
    private List<ProductListDataBean.DataBean> dataList = new ArrayList<>();
    /**
     * Filled in the same order as productMainSignIDList, so one picker index gives both the brand
     * name and its bid.
     */
    private List<String> productMainSignNameList = new ArrayList<>();
    private List<String> productMainSignIDList = new ArrayList<>();

    /**
     * -1 means no brand is chosen; any other value is an index into both brand lists.
     */
    int selectBrandPosition = -1;// 当前选择的位置
    /**
     * Set only when a search returns rows and cleared by refresh. Load-more uses it to choose
     * between searchProductStep and getProductNetData.
     */
    private boolean isSearch = false;

    // 搜索时是否带上输入框的文字
    boolean isAddText = true;





    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ProductCenterFragment.
     */
    public static ProductCenterFragment newInstance(String param1, String param2) {
        ProductCenterFragment fragment = new ProductCenterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public static boolean isReadContent = false;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without newInstance there are no arguments, and mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View initView() {
        // Inflate the layout for this fragment
        return View.inflate(getActivity(), R.layout.fragment_product_center, null);
    }

    @Override
    public void initData() {
        setFragmentTitle("产品介绍");
        back.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        product_center_xRecyclerView.setLayoutManager(layoutManager);
        //刷新时候显示的样式
        product_center_xRecyclerView.setRefreshProgressStyle(22);
        product_center_xRecyclerView.setLoadingMoreProgressStyle(7);
        //让刷新箭头变成自己的图片
        product_center_xRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);

        //设置下拉刷新可用
        product_center_xRecyclerView.setPullRefreshEnabled(true);

        // Refresh runs on the application handler with no delay; load-more runs after 600 ms.
        product_center_xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always goes back to the plain list: the brand label, the search text,
                // selectBrandPosition and isSearch are reset before page 1 is requested.
                MyApplication.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 清除搜索的产品
                        hintKbTwo();
                        product_center_choose_brand_btn.setText("全部");
                        homeScreen_search_ev.setText("");// 搜索框
                        selectBrandPosition = -1;
                        isSearch = false;
                        pageCount = 1;
                        getProductNetData();
                        // There is no adapter yet if no page with rows has arrived.
                        if (productCenterAdapter != null) {
                            productCenterAdapter.notifyDataSetChanged();
                        }
                        // This runs right after the request is sent, not when its reply comes, so
                        // the refresh header closes before the new rows appear.
                        product_center_xRecyclerView.refreshComplete();
                    }
                }, 0);

            }

            @Override
            public void onLoadMore() {
                // 加载更多
                MyApplication.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have been left during the delay.
                        if (getActivity() == null) {
                            return;
                        }
                        // The page is raised before the request, and each failure path lowers it
                        // again.
                        pageCount++;
                        if (isSearch) {
                            searchProductStep();// 搜索产品
                        } else {
                            getProductNetData();// 获取普通产品数据
                        }
                    }
                }, 600);
            }
        });
        // Both requests run independently. Until the brand reply fills the lists, chooseBrand only
        // shows a notice.
        getProductMainSign();// 获取品牌
        getProductNetData();// 获取产品数据
    }

    // A.获取产品数据
    private void getProductNetData() {
        // The dialog is skipped while HomeActivity.isShowDialog is set, and the success path
        // dismisses it only under the same condition.
        if (!HomeActivity.isShowDialog){
            Utils.getUtils().showProgressDialog(getActivity());
        }
        if (!NetWorksUtil.isNetworkAvailable(getContext())) {// 判断网络
            Toast.makeText(getContext(), "当前没有可用网络", Toast.LENGTH_SHORT).show();
            Utils.getUtils().dismissDialog();
            // A failed load-more gives its page back, so the next one asks for it again.
            if (pageCount > 1) {
                pageCount--;
            }
            product_center_xRecyclerView.loadMoreComplete();
            return;
        }

        // The URL is the host resource followed by the ProList path resource.
        String url = getString(R.string.service_host_address).concat(getString(R.string.ProList));
        Map<String, String> param = new HashMap<>();
        param.put("c", MyApplication.getInstance().getC());
        param.put("pagecount", String.valueOf(pageCount));
        // A page holds up to ten rows. A short page is still appended, and paging stops only when
        // a page comes back empty.
        param.put("pagesize", "10");
        MyOkHttp.get().post(getContext(), url, param, new GsonResponseHandler<ProductListDataBean>() {
            @Override
            public void onSuccess(int statusCode, ProductListDataBean response) {
                if (!HomeActivity.isShowDialog){
                    Utils.getUtils().dismissDialog();
                }
                // For a page with rows, page 1 builds a new adapter around the reply's list, and
                // later pages append and notify only the new range. Example: 10 rows are shown and
                // page 2 returns 10, so items 10 to 19 are inserted.
                if (response.getSuccess() == 1) {// 数据
                    if (response.getData() != null && response.getData().size() > 0) {

                        product_center_xRecyclerView.setBackgroundColor(Color.rgb(243, 243, 243));

                        if (pageCount == 1) {// 第一页
                            dataList = response.getData();// 数据
                            productCenterAdapter = new ProductCenterAdapter(getActivity(), dataList);
                            product_center_xRecyclerView.setAdapter(productCenterAdapter);
                        } else {// 后续页
                            int startPosition = dataList.size();// 开始显示
                            dataList.addAll(response.getData());
                            productCenterAdapter.notifyItemRangeInserted(startPosition, response.getData().size());
                        }

                    } else {
                        // An empty page turns load-more off. When that page is page 1, the earlier
                        // list and adapter stay on screen.
                        product_center_xRecyclerView.setNoMore(true);// 显示
                    }
                    product_center_xRecyclerView.loadMoreComplete();//  加载完成

                    // The click listener is set again after every successful response, because the
                    // adapter may have been replaced; there is none yet when the first page came
                    // back empty. It reads dataList when clicked, so it always uses the current list.
                    if (productCenterAdapter != null) {
                        productCenterAdapter.setOnItemClickListener(new ProductCenterAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                hintKbTwo();
                                Intent intent = new Intent(mActivity, ProductDetailsActivity.class);
                                intent.putExtra("p_id", dataList.get(position).getPro_id());
                                startActivity(intent);
                            }
                        });
                    }
                } else if (response.getErrorMsg().equals("登录异常")) {
                    loginError();// 登录异常
                } else {
                    // Any other unsuccessful reply is treated as the end of the list.
                    product_center_xRecyclerView.setNoMore(true);// 显示
                    product_center_xRecyclerView.loadMoreComplete();//  加载完成
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Utils.getUtils().dismissDialog();
                // A failed load-more gives its page back, so the next one asks for it again.
                if (pageCount > 1) {
                    pageCount--;
                }
                product_center_xRecyclerView.loadMoreComplete();
            }
        });
    }

    // B.获取产品品牌
    private void getProductMainSign() {
        // Both lists are emptied together before the request, and the reply adds name and bid in
        // pairs, so they stay index-aligned.
        productMainSignNameList.clear();
        productMainSignIDList.clear();

        String url = getString(R.string.service_host_address).concat(getString(R.string.GetMain));
        // The request carries no parameters. If it fails or success is not 1, both lists stay
        // empty.
        MyOkHttp.get().post(getActivity(), url, null, new GsonResponseHandler<ProductMainSign>() {
            @Override
            public void onSuccess(int statusCode, ProductMainSign response) {
                if (response.getSuccess() == 1) {// 数据
                    for (ProductMainSign.DataBean dataBean : response.getData()) {
                        productMainSignNameList.add(dataBean.getName());
                        productMainSignIDList.add(dataBean.getBid());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
            }
        });
    }

    // C.生命周期方法
    @Override
    public void onResume() {
        super.onResume();
        // isReadContent is a static flag that other screens can set. It makes the list reload from
        // page 1 once when this fragment comes back to the front, and it is cleared after the reload.
        if (isReadContent) {
            pageCount = 1;
            getProductNetData();// 获取产品数据
            isReadContent = false;
        }
    }

    // D.选择品牌
    @OnClick(R.id.product_center_choose_brand_btn)
    public void chooseBrand() {
        hintKbTwo();
        // The picker is built only after brand names have loaded.
        if (productMainSignNameList.size() > 0) {
            // 初始化选择器
            OptionsPickerView pvOptions = new OptionsPickerView<>(new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 is the row that was picked. It indexes both brand lists.
                    product_center_choose_brand_btn.setText(productMainSignNameList.get(options1));// 品牌
                    selectBrandPosition = options1;

                    // The flag is off only for this one call, so a brand pick searches without the
                    // typed text and empties the box. searchProductStep reads the flag before the
                    // request goes out, so turning it back on right away is enough.
                    isAddText = false;

                    searchProduct();// 搜索
                    isAddText = true;

                }
            }));
            pvOptions.setPicker(productMainSignNameList);
            pvOptions.show();
        } else {
            Toast.makeText(getActivity(), "敬请期待", Toast.LENGTH_SHORT).show();
        }
    }

    // E.搜索
    @OnClick(R.id.homeScreen_search_btn)
    public void searchProduct() {
        // Every new search starts at page 1 and turns load-more back on if an earlier empty page
        // had turned it off.
        pageCount = 1;
        product_center_xRecyclerView.setNoMore(false);
        searchProductStep();
    }

    private void searchProductStep() {
        hintKbTwo();

        String url = getString(R.string.service_host_address).concat(getString(R.string.ProductSearch));
        Map<String, String> param = new HashMap<>();
        param.put("c", MyApplication.getInstance().getC());
        param.put("pagecount", String.valueOf(pageCount));
        // The notice does not stop the request. It still goes out with c and pagecount, and with
        // product_name when isAddText is set.
        if (selectBrandPosition < 0 && TextUtils.isEmpty(homeScreen_search_ev.getText().toString().trim())) {
            Toast.makeText(getActivity(), "请选择品牌或输入文字进行搜索", Toast.LENGTH_SHORT).show();
        } else if (selectBrandPosition > 0) {
            param.put("bid", productMainSignIDList.get(selectBrandPosition));// 品牌
        }

        // Typed text is sent trimmed. A search from the brand picker sends no product_name and
        // clears the box instead.
        if (isAddText) {
            param.put("product_name", homeScreen_search_ev.getText().toString().trim());// 标题
        } else {
            homeScreen_search_ev.setText("");// 点击品牌直接清空
        }
        // Unlike the plain list, search always shows its own dialog, whatever
        // HomeActivity.isShowDialog holds.
        Utils.getUtils().showProgressDialog(getActivity(), "搜索中");
        MyOkHttp.get().post(getActivity(), url, param, new GsonResponseHandler<ProductListDataBean>() {
            @Override
            public void onSuccess(int statusCode, ProductListDataBean response) {
                Utils.getUtils().dismissDialog();
                if (response.getSuccess() == 1) {// 数据
                    if (response.getData() != null && response.getData().size() > 0) {

                        product_center_xRecyclerView.setBackgroundColor(Color.rgb(243, 243, 243));

                        // Set only when rows come back. After a search with no results, load-more
                        // keeps using whichever request isSearch already chose.
                        isSearch = true;

                        if (pageCount == 1) {// 第一页
                            dataList.clear();
                            dataList = response.getData();// 数据
                            productCenterAdapter = new ProductCenterAdapter(getActivity(), dataList);
                            product_center_xRecyclerView.setAdapter(productCenterAdapter);
                        } else {// 后续页
                            int startPosition = dataList.size();// 开始显示
                            dataList.addAll(response.getData());
                            productCenterAdapter.notifyItemRangeInserted(startPosition, response.getData().size());
                        }

                    } else {
                        product_center_xRecyclerView.setNoMore(true);// 显示
                    }
                    product_center_xRecyclerView.loadMoreComplete();//  加载完成

                    if (productCenterAdapter != null) {
                        // The same click handling as the plain list, attached again after every
                        // successful search reply.
                        productCenterAdapter.setOnItemClickListener(new ProductCenterAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                hintKbTwo();
                                Intent intent = new Intent(mActivity, ProductDetailsActivity.class);
                                intent.putExtra("p_id", dataList.get(position).getPro_id());
                                startActivity(intent);
                            }
                        });
                    }
                } else if (response.getErrorMsg().equals("登录异常")) {
                    loginError();// 登录异常
                } else if (pageCount > 1) {    // 处理加载更多
                    product_center_xRecyclerView.setNoMore(true);// 显示
                    product_center_xRecyclerView.loadMoreComplete();//  加载完成
                } else if (pageCount == 1) {// 第一页是空的
                    product_center_xRecyclerView.setBackgroundResource(R.mipmap.background); // 背景
                    dataList.clear();
                    productCenterAdapter = new ProductCenterAdapter(getActivity(), dataList);
                    product_center_xRecyclerView.setAdapter(productCenterAdapter);
                    Toast.makeText(getActivity(), response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Utils.getUtils().dismissDialog();
                // A failed load-more gives its page back, so the next one asks for it again.
                if (pageCount > 1) {
                    pageCount--;
                }
                product_center_xRecyclerView.loadMoreComplete();
            }
        });
    }


    /**
     * Clears the stored c value, then shows a pop-up anchored to back.
     */
    private void loginError() {
        MyApplication.getInstance().setC("");
        UserOutPop userOutPop = new UserOutPop(back, getActivity(), R.layout.useroutpop);
        userOutPop.showAsDropDownInstance();
        userOutPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes every activity through UIManager; confirm opens LoginActivity and
                // closes the pop-up.
                switch (v.getId()) {
                    case R.id.useroutpop_qx_tv:
                        userOutPop.dismiss();
                        // 销毁所有的activity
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


    // 隐藏键盘2
    private void hintKbTwo() {
        // Hides the soft keyboard for the focused view. Nothing happens if no view has focus or it
        // has no window token. getActivity() is dereferenced, so an attached activity is needed.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
