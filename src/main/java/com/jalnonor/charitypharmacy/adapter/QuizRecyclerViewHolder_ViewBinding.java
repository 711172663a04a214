/*
 * Wires a QuizRecyclerViewHolder to its row views. The constructor finds the three TextViews and
 * the divider by id in source and assigns them to the holder. unbind nulls those fields again and
 * drops the holder, and it may run only once per binding.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;

public class QuizRecyclerViewHolder_ViewBinding<T extends QuizRecyclerViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public QuizRecyclerViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.activity_test_xrv_item_count_tv = Utils.findRequiredViewAsType(source, R.id.activity_test_xrv_item_count_tv, "field 'activity_test_xrv_item_count_tv'", TextView.class);
        target.activity_test_xrv_item_grade_tv = Utils.findRequiredViewAsType(source, R.id.activity_test_xrv_item_grade_tv, "field 'activity_test_xrv_item_grade_tv'", TextView.class);
        target.activity_test_xrv_item_time_tv = Utils.findRequiredViewAsType(source, R.id.activity_test_xrv_item_time_tv, "field 'activity_test_xrv_item_time_tv'", TextView.class);
        // The divider uses findRequiredView, with no type check, because the holder field is a
        // plain View.
        target.activity_test_xrv_item_view = Utils.findRequiredView(source, R.id.activity_test_xrv_item_view, "field 'activity_test_xrv_item_view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.activity_test_xrv_item_count_tv = null;
        target.activity_test_xrv_item_grade_tv = null;
        target.activity_test_xrv_item_time_tv = null;
        target.activity_test_xrv_item_view = null;

        this.target = null;
    }
}
