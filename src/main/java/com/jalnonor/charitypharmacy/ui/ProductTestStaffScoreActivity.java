/*
 * Shows how many staff have and have not taken a product's test, as two tab buttons over a
 * two-page pager. prepareData reads the product id, wires the tabs to the pager, selects the first
 * tab and starts one POST whose reply only relabels the buttons with the two counts. Clicking a
 * tab moves the pager and recolours both buttons. The pages come from
 * StaffTestScoreFragmentsPagerAdapter, and getProductID exposes the id read from the intent.
 */
package com.jalnonor.charitypharmacy.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.adapter.StaffTestScoreFragmentsPagerAdapter;
import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.beans.StaffTestScoreBean;
import com.jalnonor.charitypharmacy.net.handler.GsonResponseHandler;
import com.jalnonor.charitypharmacy.net.okhttp.MyOkHttp;
import com.jalnonor.charitypharmacy.utils.newUtils.UIManager;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;
import com.jalnonor.charitypharmacy.views.NoTouchScrollViewPager;

import java.util.HashMap;
import java.util.Map;

public class ProductTestStaffScoreActivity extends BaseUI implements View.OnClickListener
{
    @BindView(R.id.staff_test_score_btn)
    Button staff_test_score_btn;
    @BindView(R.id.staff_no_test_score_btn)
    Button staff_no_test_score_btn;
    @BindView(R.id.staff_test_score_vp)
    NoTouchScrollViewPager staff_test_score_vp;

    /**
     * Created when the activity is constructed, using its support fragment manager, but only
     * attached to the pager in prepareData.
     */
    StaffTestScoreFragmentsPagerAdapter staffTestScoreFragmentsPagerAdapter = new StaffTestScoreFragmentsPagerAdapter(getSupportFragmentManager());
    private String p_id;

    @Override
    protected void onCreate()
    {
        super.onCreate();
        setContentView(R.layout.activity_product_test_staff_score);
    }

    @Override
    protected void back()
    {
        UIManager.getInstance().popActivity(this.getClass());
    }

    @Override
    protected void exit()
    {
        back();
    }

    @Override
    protected void setControlBasis()
    {
        setTitle("人员得分详情列表");

    }

    @Override
    protected void prepareData()
    {
        // May be null if the intent has no "p_id" extra; it is sent as-is in the request and
        // returned by getProductID.
        p_id = getIntent().getStringExtra("p_id");
        // The bound buttons and pager must already be set here, or these calls throw
        // NullPointerException.
        staff_test_score_btn.setOnClickListener(this);
        staff_no_test_score_btn.setOnClickListener(this);
        staff_test_score_vp.setAdapter(staffTestScoreFragmentsPagerAdapter);
        staff_test_score_vp.setCurrentItem(0);
        staff_test_score_btn.setBackgroundColor(Color.WHITE);// first tab starts selected
        // Runs after the adapter is attached, so the pages exist even if the request fails.
        getStaffTestScore();

    }

    private void getStaffTestScore()
    {
        // The endpoint is the host string followed by the TestSum path, both from string
        // resources.
        String url = this.getString(R.string.service_host_address).concat(this.getString(R.string.TestSum));
        Map<String, String> param = new HashMap<String, String>();
        param.put("c", MyApplication.getInstance().getC());
        param.put("p_id", p_id);
        // Must be paired with dismissDialog, which both callbacks do first.
        Utils.getUtils().showProgressDialog(getActivity(), "加载中");
        MyOkHttp.get().post(getApplication(), url, param, new GsonResponseHandler<StaffTestScoreBean>()
        {
            @Override
            public void onSuccess(int statusCode, StaffTestScoreBean response)
            {
                Utils.getUtils().dismissDialog();
                // Any other success code leaves the labels from the layout unchanged, with no
                // message.
                if (response.getSuccess() == 1)
                {
                    // The count goes in full-width brackets: a testSum of 5 gives a label ending
                    // in "（5）"; the second button does the same with testMoSum.
                    staff_test_score_btn.setText("已做题人员（".concat(String.valueOf(response.getData().getTestSum()).concat("）")));
                    staff_no_test_score_btn.setText("未做题人员（".concat(String.valueOf(response.getData().getTestMoSum()).concat("）")));
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg)
            {
                // On failure only the dialog is closed; the tabs keep their layout labels.
                Utils.getUtils().dismissDialog();
            }
        });
    }

    @Override
    public void onLoadOver()
    {

    }

    @Override
    public void onClick(View v)
    {
        // Page index and colour change together so the highlighted tab always matches the visible
        // page.
        switch (v.getId())
        {
            case R.id.staff_test_score_btn:
                staff_test_score_vp.setCurrentItem(0);
                selectBackgroundColor(staff_test_score_btn, staff_no_test_score_btn);
                break;
            case R.id.staff_no_test_score_btn:
                staff_test_score_vp.setCurrentItem(1);
                selectBackgroundColor(staff_no_test_score_btn, staff_test_score_btn);
                break;
            default:
                break;
        }
    }

    /**
     * First argument becomes the selected tab, second the unselected one, so argument order
     * decides which tab is highlighted.
     */
    private void selectBackgroundColor(Button one, Button two)
    {
        one.setBackgroundColor(Color.WHITE);// selected tab
        two.setBackgroundColor(Color.rgb(246, 246, 246));// unselected tab, light grey
    }

    /**
     * Returns null until prepareData has read the intent extra.
     */
    public String getProductID()
    {
        return p_id;
    }
}
