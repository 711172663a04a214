/*
 * Puts ProductImagePreviewActivity's ViewPager into its field when constructed, and clears it on
 * unbind. The lookup is required, so a layout without that id fails while binding.
 */
package com.jalnonor.charitypharmacy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;

/**
 * Binds ProductImagePreviewActivity's image pager.
 */
public class ProductImagePreviewActivity_ViewBinding<T extends ProductImagePreviewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProductImagePreviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.product_image_preview_vp = Utils.findRequiredViewAsType(source, R.id.product_image_preview_vp, "field 'product_image_preview_vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target becomes null after the first unbind, so calling unbind again throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.product_image_preview_vp = null;

    this.target = null;
  }
}
