/*
 * Binds ReadDetailsActivity's three tab buttons and its pager to their layout views and clears
 * them again. The constructor finds each view by id; unbind nulls the fields and throws if called
 * twice.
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

public class ReadDetailsActivity_ViewBinding<T extends ReadDetailsActivity> implements Unbinder
{
    protected T target;

    @UiThread
    public ReadDetailsActivity_ViewBinding(T target, View source)
    {
        this.target = target;

        // Throws if the view is missing or is not a Button, with the field name in the message.
        target.read_details_product_btn = Utils.findRequiredViewAsType(source, R.id.read_details_product_btn, "field 'read_details_product_btn'", Button.class);
        target.read_details_action_btn = Utils.findRequiredViewAsType(source, R.id.read_details_action_btn, "field 'read_details_action_btn'", Button.class);
        target.read_details_files_btn = Utils.findRequiredViewAsType(source, R.id.read_details_files_btn, "field 'read_details_files_btn'", Button.class);
        target.read_details_vp = Utils.findRequiredViewAsType(source, R.id.read_details_vp, "field 'read_details_vp'", NoTouchScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // Guards against a second unbind call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.read_details_product_btn = null;
        target.read_details_action_btn = null;
        target.read_details_files_btn = null;
        target.read_details_vp = null;

        // Dropping the target marks the binding as used for the check above.
        this.target = null;
    }
}
