/*
 * Connects the three view fields of ProductTestStaffScoreActivity to their views in the layout and
 * later clears them. The constructor looks up each view by id and assigns it; unbind sets the
 * fields back to null and can run only once.
 */
package com.jalnonor.charitypharmacy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.views.NoTouchScrollViewPager;

public class ProductTestStaffScoreActivity_ViewBinding<T extends ProductTestStaffScoreActivity> implements Unbinder
{
    protected T target;

    @UiThread
    public ProductTestStaffScoreActivity_ViewBinding(T target, View source)
    {
        this.target = target;

        // ButterKnife throws if the id is absent or the view is not the stated type, naming the
        // field in the message.
        target.staff_test_score_btn = Utils.findRequiredViewAsType(source, R.id.staff_test_score_btn, "field 'staff_test_score_btn'", Button.class);
        target.staff_no_test_score_btn = Utils.findRequiredViewAsType(source, R.id.staff_no_test_score_btn, "field 'staff_no_test_score_btn'", Button.class);
        target.staff_test_score_vp = Utils.findRequiredViewAsType(source, R.id.staff_test_score_vp, "field 'staff_test_score_vp'", NoTouchScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // A second unbind call throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.staff_test_score_btn = null;
        target.staff_no_test_score_btn = null;
        target.staff_test_score_vp = null;

        // Clearing target marks this binding as used, which the check above relies on.
        this.target = null;
    }
}
