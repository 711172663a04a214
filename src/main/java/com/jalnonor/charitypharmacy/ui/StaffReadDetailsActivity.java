/*
 * Staff list screen with two pages, one for staff who have read an activity, product or file and
 * one for staff who have not. prepareData reads the three ids from the intent, requests the two
 * counts and writes them into the button labels. It then wires both buttons to onClick and starts
 * the pager on page 0. Each button click moves the pager to its page and swaps the button colours,
 * and the public getters return the ids read in prepareData.
 */
package com.jalnonor.charitypharmacy.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.adapter.StaffReadDetailsFragmentsPagerAdapter;
import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.beans.StaffReadNumberBean;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.utils.newUtils.UIManager;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;
import com.jalnonor.charitypharmacy.views.NoTouchScrollViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * 人员列表
 */

public class StaffReadDetailsActivity extends BaseUI implements View.OnClickListener {

    @BindView(R.id.staff_read_details_btn)
    Button staff_read_details_btn;
    @BindView(R.id.staff_read_details_no_btn)
    Button staff_read_details_no_btn;
    @BindView(R.id.staff_read_details_vp)
    NoTouchScrollViewPager staff_read_details_vp;

    /**
     * Built once when the activity is created and only attached to the pager in prepareData.
     */
    private StaffReadDetailsFragmentsPagerAdapter staffReadDetailsFragmentsPagerAdapter = new StaffReadDetailsFragmentsPagerAdapter(getSupportFragmentManager());
    private String a_id;
    private String p_id;
    private String f_id;

    @Override
    protected void onCreate() {
        super.onCreate();
        setContentView(R.layout.activity_staff_read_details);
    }

    @Override
    protected void back() {
        UIManager.getInstance().popActivity(this.getClass());
    }

    @Override
    protected void exit() {
        back();
    }

    @Override
    protected void setControlBasis() {
        setTitle("人员列表");
    }

    @Override
    protected void prepareData() {
        // 获取活动的id号，目的是为了获取当前人员阅读的个数
        a_id = getIntent().getStringExtra("a_id");
        p_id = getIntent().getStringExtra("p_id");
        f_id = getIntent().getStringExtra("f_id");

        getStaffReadNumber();

        // 点击事件绑定
        staff_read_details_btn.setOnClickListener(this);
        // Both buttons share this listener; onClick tells them apart by view id.
        staff_read_details_no_btn.setOnClickListener(this);
        // 设置适配器
        staff_read_details_vp.setAdapter(staffReadDetailsFragmentsPagerAdapter);
        // 设置当前页面
        staff_read_details_vp.setCurrentItem(0);
        // 设置当前选中的颜色
        staff_read_details_btn.setBackgroundColor(Color.WHITE);
    }

    /**
     * 获取当前阅读活动的人数
     */
    private void getStaffReadNumber() {
        String url = "";
        Map<String, String> param = new HashMap<>();
        param.put("c", MyApplication.getInstance().getC());
        // The order here is a_id, p_id, f_id, which differs from the feedback screen; if both a_id
        // and p_id are set, only the activity count is requested.
        if (!TextUtils.isEmpty(a_id)) {
            url = getString(R.string.service_host_address).concat(getString(R.string.ActivitySum));
            param.put("a_id", a_id);
        } else if (!TextUtils.isEmpty(p_id)) {
            url = getString(R.string.service_host_address).concat(getString(R.string.ProductSum));
            param.put("p_id", p_id);
        } else if (!TextUtils.isEmpty(f_id)) {
            url = getString(R.string.service_host_address).concat(getString(R.string.FileSum));
            param.put("f_id", f_id);
        }
        Utils.getUtils().showProgressDialog(getActivity(), "加载中");
        MyOkHttp.get().post(getApplication(), url, param, new GsonResponseHandler<StaffReadNumberBean>() {
            @Override
            public void onSuccess(int statusCode, StaffReadNumberBean response) {
                Utils.getUtils().dismissDialog();
                if (response.getSuccess() == 1) {
                    // readsum is joined as a string while remainsum goes through String.valueOf;
                    // with readsum "12" and remainsum 3 the labels become "已阅人员（12）" and
                    // "未阅人员（3）".
                    staff_read_details_btn.setText("已阅人员（".concat(response.getData().getReadsum().concat("）")));
                    staff_read_details_no_btn.setText("未阅人员（".concat(String.valueOf(response.getData().getRemainsum()).concat("）")));
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Utils.getUtils().dismissDialog();
                makeText("请检查一下您的网络状态");
            }
        });
    }

    @Override
    public void onLoadOver() {

    }

    @Override
    public void onClick(View v) {
        // The page index and the highlighted button change together so the selected colour matches
        // the visible page; any other view id does nothing.
        switch (v.getId()) {
            case R.id.staff_read_details_btn:
                staff_read_details_vp.setCurrentItem(0);
                selectBackgroundColor(staff_read_details_btn, staff_read_details_no_btn);
                break;
            case R.id.staff_read_details_no_btn:
                staff_read_details_vp.setCurrentItem(1);
                selectBackgroundColor(staff_read_details_no_btn, staff_read_details_btn);
                break;
        }
    }

    /**
     * 为按钮设置颜色
     */
    private void selectBackgroundColor(Button action, Button other) {
        // The chosen button turns white and the other turns light grey, rgb(246, 246, 246).
        action.setBackgroundColor(Color.WHITE);
        other.setBackgroundColor(Color.rgb(246, 246, 246));
    }

    /**
     * Returns the intent value read in prepareData, or null before that runs or when the extra was
     * missing; the two getters below behave the same way.
     */
    public String getActionID() {
        return a_id;
    }

    public String getProductID() {
        return p_id;
    }

    public String getFileID() {
        return f_id;
    }
}
