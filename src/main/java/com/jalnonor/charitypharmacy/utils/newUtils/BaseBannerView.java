/*
 * Abstract supplier of the view shown at each position of a banner's ViewPager adapter.
 */
package com.jalnonor.charitypharmacy.utils.newUtils;

import android.view.View;

public abstract class BaseBannerView {

    /**
     * 获取viewpager中adapter中的view
     */
    protected abstract View getView(int position);

}
