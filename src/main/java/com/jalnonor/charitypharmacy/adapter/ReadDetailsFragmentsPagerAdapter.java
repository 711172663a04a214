/*
 * Provides the three pages of the read-statistics pager, creating a new fragment for the requested
 * position. FragmentPagerAdapter calls getItem only when that position has no stored fragment.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalnonor.charitypharmacy.fragment.ReadDetailsProductFragment;
import com.jalnonor.charitypharmacy.fragment.ReadDetailsActionFragment;
import com.jalnonor.charitypharmacy.fragment.ReadDetailsFilesFragment;

/**
 * 阅读详情三页：0 产品，1 活动，2 文件
 */
public class ReadDetailsFragmentsPagerAdapter extends FragmentPagerAdapter {

    public ReadDetailsFragmentsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 2, and any index above 1, reaches the default branch and gets the files page.
        switch (position) {
            case 0:
                return new ReadDetailsProductFragment();
            case 1:
                return new ReadDetailsActionFragment();
            default:
                return new ReadDetailsFilesFragment();
        }
    }

    @Override
    public int getCount() {
        // Must stay in step with the switch above.
        return 3;
    }
}
