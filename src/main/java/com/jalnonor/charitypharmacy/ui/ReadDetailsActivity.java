/*
 * Shows three tab buttons over a three-page pager, starting on the middle page. prepareData wires
 * all three buttons to this click handler, attaches the pager adapter and whitens the middle
 * button. Each click moves the pager to that button's page and recolours all three buttons so
 * exactly one is white.
 */
package com.jalnonor.charitypharmacy.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.adapter.ReadDetailsFragmentsPagerAdapter;
import com.jalnonor.charitypharmacy.utils.newUtils.UIManager;
import com.jalnonor.charitypharmacy.views.NoTouchScrollViewPager;

public class ReadDetailsActivity extends BaseUI implements View.OnClickListener
{
    @BindView(R.id.read_details_product_btn)
    Button read_details_product_btn;
    @BindView(R.id.read_details_action_btn)
    Button read_details_action_btn;
    @BindView(R.id.read_details_files_btn)
    Button read_details_files_btn;
    @BindView(R.id.read_details_vp)
    NoTouchScrollViewPager read_details_vp;

    /**
     * Built with the support fragment manager when the activity is constructed; it supplies the
     * pager's pages.
     */
    private ReadDetailsFragmentsPagerAdapter readDetailsFragmentsPagerAdapter = new ReadDetailsFragmentsPagerAdapter(getSupportFragmentManager());

    @Override
    protected void onCreate()
    {
        super.onCreate();
        setContentView(R.layout.activity_read_details);
    }

    @Override
    protected void back()
    {
        UIManager.getInstance().popActivity(this.getClass());
    }

    @Override
    protected void setControlBasis()
    {
        setTitle("阅读详情");
    }

    @Override
    protected void prepareData()
    {
        // The bound views must be set before this runs, or these calls throw NullPointerException.
        read_details_product_btn.setOnClickListener(this);
        read_details_action_btn.setOnClickListener(this);
        read_details_files_btn.setOnClickListener(this);
        read_details_vp.setAdapter(readDetailsFragmentsPagerAdapter);
        read_details_vp.setCurrentItem(1);// middle tab is shown first
        // Only the selected button is recoloured here; the other two keep their layout backgrounds
        // until the first click.
        read_details_action_btn.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onLoadOver()
    {

    }

    @Override
    public void onClick(View v)
    {
        // The pages are indexed 0, 1 and 2 for the product, action and files buttons.
        switch (v.getId())
        {
            case R.id.read_details_product_btn:
                read_details_vp.setCurrentItem(0);
                selectBackgroundColor(read_details_product_btn, read_details_action_btn, read_details_files_btn);
                break;
            case R.id.read_details_action_btn:
                read_details_vp.setCurrentItem(1);
                selectBackgroundColor(read_details_action_btn, read_details_product_btn, read_details_files_btn);
                break;
            case R.id.read_details_files_btn:
                read_details_vp.setCurrentItem(2);
                // The order of the last two arguments does not matter, since both get the same
                // grey.
                selectBackgroundColor(read_details_files_btn, read_details_action_btn, read_details_product_btn);
                break;
            default:
                break;
        }
    }

    /**
     * The first button becomes the white, selected tab; the other two turn light grey.
     */
    private void selectBackgroundColor(Button one, Button two, Button three)
    {
        one.setBackgroundColor(Color.WHITE);// selected tab
        two.setBackgroundColor(Color.rgb(246, 246, 246));// unselected tabs, light grey
        three.setBackgroundColor(Color.rgb(246, 246, 246));
    }

    @Override
    protected void exit()
    {
        // Exit behaves exactly like back, removing this activity through UIManager.
        back();
    }
}
