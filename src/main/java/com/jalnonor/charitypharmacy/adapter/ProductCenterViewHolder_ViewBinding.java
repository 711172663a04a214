/*
 * Connects a ProductCenterViewHolder to the views of its row. The constructor looks up each of the
 * seven views by id in the source view and stores it in the matching holder field. unbind sets
 * those fields back to null. ButterKnife.bind in the holder's constructor is what creates this
 * binding for a holder. The binding keeps its target only until unbind runs, so unbind can succeed
 * once.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;

public class ProductCenterViewHolder_ViewBinding<T extends ProductCenterViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ProductCenterViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup raises an exception if the id is absent from source or the view is not of
        // the given class; the quoted text names the field in that error.
        target.action_center_item_overall_ll = Utils.findRequiredViewAsType(source, R.id.action_center_item_overall_ll, "field 'action_center_item_overall_ll'", LinearLayout.class);
        target.action_center_item_ll = Utils.findRequiredViewAsType(source, R.id.action_center_item_ll, "field 'action_center_item_ll'", LinearLayout.class);
        target.action_center_item_iv = Utils.findRequiredViewAsType(source, R.id.action_center_item_iv, "field 'action_center_item_iv'", ImageView.class);
        target.action_center_item_tv = Utils.findRequiredViewAsType(source, R.id.action_center_item_tv, "field 'action_center_item_tv'", TextView.class);
        target.action_center_item_date_tv = Utils.findRequiredViewAsType(source, R.id.action_center_item_date_tv, "field 'action_center_item_date_tv'", TextView.class);
        target.action_center_item_passmark_tv = Utils.findRequiredViewAsType(source, R.id.action_center_item_passmark_tv, "field 'action_center_item_passmark_tv'", TextView.class);
        target.action_center_item_read_mark_iv = Utils.findRequiredViewAsType(source, R.id.action_center_item_read_mark_iv, "field 'action_center_item_read_mark_iv'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.action_center_item_overall_ll = null;
        target.action_center_item_ll = null;
        target.action_center_item_iv = null;
        target.action_center_item_tv = null;
        target.action_center_item_date_tv = null;
        target.action_center_item_passmark_tv = null;
        target.action_center_item_read_mark_iv = null;

        this.target = null;
    }
}
