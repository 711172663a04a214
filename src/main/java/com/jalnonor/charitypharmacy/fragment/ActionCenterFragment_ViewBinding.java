/*
 * Binds the RecyclerView and back fields of ActionCenterFragment. The constructor finds each view
 * by id in source, and a missing view or one of the wrong type throws. unbind calls the base
 * unbind, then sets both fields to null.
 */
package com.jalnonor.charitypharmacy.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActionCenterFragment_ViewBinding<T extends ActionCenterFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public ActionCenterFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.action_center_xRecyclerView = Utils.findRequiredViewAsType(source, R.id.action_center_xRecyclerView, "field 'action_center_xRecyclerView'", XRecyclerView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.action_center_xRecyclerView = null;
        target.back = null;
    }
}
