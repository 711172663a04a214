/*
 * Supplies the four home pages to a pager, creating a new fragment of the matching type when the
 * pager asks for a position. FragmentPagerAdapter keeps created fragments in the FragmentManager,
 * so getItem runs only when that position has no fragment yet.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalnonor.charitypharmacy.fragment.ActionCenterFragment;
import com.jalnonor.charitypharmacy.fragment.FilesCenterFragment;
import com.jalnonor.charitypharmacy.fragment.ProductCenterFragment;
import com.jalnonor.charitypharmacy.fragment.PersonalCenterFragment;

/**
 * 首页四页：0 活动中心，1 通知，2 产品介绍，3 个人中心
 */
public class HomeFragmentsPagerAdapter extends FragmentPagerAdapter {

    public HomeFragmentsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Only 0, 1 and 2 are matched; position 3 and any out-of-range index fall to the default
        // branch and get the personal-center page.
        switch (position) {
            case 0:
                return new ActionCenterFragment();
            case 1:
                return new FilesCenterFragment();
            case 2:
                return new ProductCenterFragment();
            default:
                return new PersonalCenterFragment();
        }
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem; raising it without a new case would add further
        // personal-center pages.
        return 4;
    }
}
