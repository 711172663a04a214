/*
 * Assigns the container, two text views and the ListView of a TestRecyclerViewHolder from a row
 * view, and clears them on unbind. Each lookup checks both that the id exists and that the view
 * has the expected type, and throws with the field name if not.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;

public class TestRecyclerViewHolder_ViewBinding<T extends TestRecyclerViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TestRecyclerViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The type checked differs per field, so changing a view's kind in the layout makes the
    // matching lookup throw.
    target.test_xrv_item_ll = Utils.findRequiredViewAsType(source, R.id.test_xrv_item_ll, "field 'test_xrv_item_ll'", LinearLayout.class);
    target.test_name = Utils.findRequiredViewAsType(source, R.id.test_name, "field 'test_name'", TextView.class);
    target.test_type = Utils.findRequiredViewAsType(source, R.id.test_type, "field 'test_type'", TextView.class);
    target.test_selector = Utils.findRequiredViewAsType(source, R.id.test_selector, "field 'test_selector'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind clears the fields; afterwards target is null and this check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.test_xrv_item_ll = null;
    target.test_name = null;
    target.test_type = null;
    target.test_selector = null;

    this.target = null;
  }
}
