/*
 * Fills the view fields of an ActionCenterViewHolder from a source view and clears them again on
 * unbind, in the form ButterKnife uses for its generated binding classes. The constructor looks up
 * every id at once, and unbind can run only once per binding.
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

public class ActionCenterViewHolder_ViewBinding<T extends ActionCenterViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each findRequiredViewAsType finds the id in source and casts the view to the given class.
     * The quoted field description goes into the exception that is thrown when the view is missing
     * or has a different type, so all seven views must exist in the row layout.
     */
    @UiThread
    public ActionCenterViewHolder_ViewBinding(T target, View source) {
        this.target = target;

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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields keeps the holder from holding on to views after unbinding.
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
