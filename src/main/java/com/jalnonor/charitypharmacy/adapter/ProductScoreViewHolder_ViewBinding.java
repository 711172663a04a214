/*
 * Connects a ProductScoreViewHolder's view fields to the row's child views and clears them again
 * later. The constructor looks up each view by id inside source. unbind nulls the fields and may
 * succeed only once per binding object.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;

/**
 * Binds one product row: name, progress and the divider line.
 */
public class ProductScoreViewHolder_ViewBinding<T extends ProductScoreViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProductScoreViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text names the field in that error.
    target.product_name_tv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'product_name_tv'", TextView.class);
    target.product_progress_tv = Utils.findRequiredViewAsType(source, R.id.product_progress_tv, "field 'product_progress_tv'", TextView.class);
    target.line_view = Utils.findRequiredView(source, R.id.line_view, "field 'line_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.product_name_tv = null;
    target.product_progress_tv = null;
    target.line_view = null;

    // Clearing target last is what makes a second unbind hit the IllegalStateException above.
    this.target = null;
  }
}
