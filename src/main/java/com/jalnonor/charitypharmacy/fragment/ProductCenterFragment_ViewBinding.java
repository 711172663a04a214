/*
 * Binds ProductCenterFragment's views: the constructor finds each view by id, stores it in the
 * fragment's fields, and wires the brand and search buttons to chooseBrand and searchProduct
 * through debouncing listeners. unbind undoes this by clearing the fields and both click
 * listeners.
 */
package com.jalnonor.charitypharmacy.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ProductCenterFragment_ViewBinding<T extends ProductCenterFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * These are kept so unbind can remove the listeners that the constructor set.
   */
  private View chooseBrandView;
  private View searchButtonView;

  @UiThread
  public ProductCenterFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.homeScreen_search_ev = Utils.findRequiredViewAsType(source, R.id.homeScreen_search_ev, "field 'homeScreen_search_ev'", EditText.class);
    target.product_center_xRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_center_xRecyclerView, "field 'product_center_xRecyclerView'", XRecyclerView.class);
    // The brand view is looked up once and serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.product_center_choose_brand_btn, "field 'product_center_choose_brand_btn' and method 'chooseBrand'");
    target.product_center_choose_brand_btn = Utils.castView(view, R.id.product_center_choose_brand_btn, "field 'product_center_choose_brand_btn'", TextView.class);
    chooseBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBrand();
      }
    });
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.homeScreen_search_btn, "method 'searchProduct'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchProduct();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.homeScreen_search_ev = null;
    target.product_center_xRecyclerView = null;
    target.product_center_choose_brand_btn = null;
    target.back = null;

    // The listeners are removed before the views are dropped, so the button views no longer call
    // into the fragment.
    chooseBrandView.setOnClickListener(null);
    chooseBrandView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
