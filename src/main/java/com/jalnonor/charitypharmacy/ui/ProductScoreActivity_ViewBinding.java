/*
 * Puts ProductScoreActivity's XRecyclerView into its field when constructed, and clears it on
 * unbind. The lookup is required, so a layout without that id fails while binding.
 */
package com.jalnonor.charitypharmacy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds ProductScoreActivity's product list.
 */
public class ProductScoreActivity_ViewBinding<T extends ProductScoreActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProductScoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.product_score_XRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_score_XRecyclerView, "field 'product_score_XRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target becomes null after the first unbind, so calling unbind again throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.product_score_XRecyclerView = null;

    this.target = null;
  }
}
