/*
 * Butter Knife binder for StaffReadDetailsActivity. The constructor finds the two buttons and the
 * pager inside source and assigns them to the activity's fields. unbind sets those fields and the
 * target to null, and a repeated unbind throws.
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

public class StaffReadDetailsActivity_ViewBinding<T extends StaffReadDetailsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public StaffReadDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from source or has the wrong view type, and the
        // error message names the field.
        target.staff_read_details_btn = Utils.findRequiredViewAsType(source, R.id.staff_read_details_btn, "field 'staff_read_details_btn'", Button.class);
        target.staff_read_details_no_btn = Utils.findRequiredViewAsType(source, R.id.staff_read_details_no_btn, "field 'staff_read_details_no_btn'", Button.class);
        target.staff_read_details_vp = Utils.findRequiredViewAsType(source, R.id.staff_read_details_vp, "field 'staff_read_details_vp'", NoTouchScrollViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A target that is already null means unbind ran before, so the call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.staff_read_details_btn = null;
        target.staff_read_details_no_btn = null;
        target.staff_read_details_vp = null;

        // Clearing the target arms the guard above for any later call.
        this.target = null;
    }
}
