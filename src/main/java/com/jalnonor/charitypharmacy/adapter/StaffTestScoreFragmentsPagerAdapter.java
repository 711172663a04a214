/*
 * Builds the two pages of the staff test pager. Position 0 gets the tested-staff fragment and
 * every other position gets the untested fragment.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalnonor.charitypharmacy.fragment.StaffTestScoreFragment;
import com.jalnonor.charitypharmacy.fragment.StaffNoTestScoreFragment;

/**
 * 产品测试人员两页：0 已做题人员，1 未做题人员
 */
public class StaffTestScoreFragmentsPagerAdapter extends FragmentPagerAdapter {

    public StaffTestScoreFragmentsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Only 0 is matched; position 1 comes from the default branch.
        switch (position) {
            case 0:
                return new StaffTestScoreFragment();
            default:
                return new StaffNoTestScoreFragment();
        }
    }

    @Override
    public int getCount() {
        // Keep equal to the number of distinct pages in getItem.
        return 2;
    }
}
