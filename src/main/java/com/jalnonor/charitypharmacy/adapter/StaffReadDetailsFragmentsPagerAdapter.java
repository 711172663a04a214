/*
 * Builds the two pages of the staff read-status pager. Position 0 gets the read-staff fragment and
 * every other position gets the not-read fragment.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalnonor.charitypharmacy.fragment.StaffReadDetailsFragment;
import com.jalnonor.charitypharmacy.fragment.StaffNoReadDetailsFragment;

/**
 * 人员阅读情况两页：0 已阅人员，1 未阅人员
 */
public class StaffReadDetailsFragmentsPagerAdapter extends FragmentPagerAdapter {

    public StaffReadDetailsFragmentsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Only 0 is matched explicitly; position 1 relies on the default branch.
        switch (position) {
            case 0:
                return new StaffReadDetailsFragment();
            default:
                return new StaffNoReadDetailsFragment();
        }
    }

    @Override
    public int getCount() {
        // Keep equal to the number of distinct pages in getItem.
        return 2;
    }
}
