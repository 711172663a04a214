/*
 * Lists the product test scores returned by the ProTestList endpoint in an XRecyclerView, with
 * pull-to-refresh and no load-more. Each successful non-empty reply replaces the adapter with a
 * new ProductTestScoreAdapter, and tapping a row opens ProductTestStaffScoreActivity with that
 * row's p_id. Requests send only the stored c value.
 */
package com.jalnonor.charitypharmacy.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.adapter.ProductTestScoreAdapter;
import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.beans.ProductScoreBean;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.utils.newUtils.UIManager;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class ProductScoreActivity extends BaseUI {
    @BindView(R.id.product_score_XRecyclerView)
    XRecyclerView product_score_XRecyclerView;

    private ProductTestScoreAdapter productScoreAdapter;
    int pageCount = 1;

    @Override
    protected void onCreate() {
        super.onCreate();
        setContentView(R.layout.activity_product_score);
    }

    @Override
    protected void back() {
        UIManager.getInstance().popActivity(getClass());
    }

    @Override
    protected void setControlBasis() {
        setTitle("产品测试分数");
    }

    @Override
    protected void prepareData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        product_score_XRecyclerView.setLayoutManager(layoutManager);
        product_score_XRecyclerView.setRefreshProgressStyle(22);
        product_score_XRecyclerView.setLoadingMoreProgressStyle(7);
        product_score_XRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        // Load-more is off, so scrolling does not trigger onLoadMore and only refresh reloads.
        product_score_XRecyclerView.setLoadingMoreEnabled(false);
        product_score_XRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh waits 1000 ms before requesting; refreshComplete runs right after the
                // request starts, so the header closes before the reply arrives and the progress
                // dialog takes over.
                MyApplication.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageCount = 1;
                        getProductScoreNetData();
                        product_score_XRecyclerView.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                MyApplication.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageCount++;
                        getProductScoreNetData();
                    }
                }, 1000);
            }
        });
        getProductScoreNetData();
    }

    private void getProductScoreNetData() {
        String url = getString(R.string.service_host_address).concat(getString(R.string.ProTestList));
        Map<String, String> params = new HashMap<>();
        params.put("c", MyApplication.getInstance().getC());
        // Progress dialog with the 加载中 caption; both callbacks dismiss it.
        Utils.getUtils().showProgressDialog(getActivity(), "加载中");
        MyOkHttp.get().post(getApplication(), url, params, new GsonResponseHandler<ProductScoreBean>() {

            @Override
            public void onSuccess(int statusCode, final ProductScoreBean response) {
                Utils.getUtils().dismissDialog();
                if (response.getSuccess() == 1) {
                    // A null or empty list keeps whatever adapter was set before; a non-empty one
                    // replaces it.
                    if (response.getData() != null && response.getData().size() > 0) {
                        productScoreAdapter = new ProductTestScoreAdapter(response.getData());
                        product_score_XRecyclerView.setAdapter(productScoreAdapter);
                        // response is final so the listener can read the tapped row's p_id from
                        // the same reply the adapter shows.
                        productScoreAdapter.setOnItemClickListener(new ProductTestScoreAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent=new Intent(getActivity(), ProductTestStaffScoreActivity.class);
                                intent.putExtra("p_id",response.getData().get(position).getP_id());
                                startActivity(intent);
                            }
                        });
                    }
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
    protected void exit() {
        back();
    }
}
