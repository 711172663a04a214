/*
 * Binds StaffNoReadDetailsFragment's list view by id after the base class binding, and clears it
 * again on unbind.
 */
package com.jalnonor.charitypharmacy.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class StaffNoReadDetailsFragment_ViewBinding<T extends StaffNoReadDetailsFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public StaffNoReadDetailsFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Fails with an error naming this field if the layout lacks the id or that view is not an
    // XRecyclerView.
    target.staff_no_read_details_XRecyclerView = Utils.findRequiredViewAsType(source, R.id.staff_no_read_details_XRecyclerView, "field 'staff_no_read_details_XRecyclerView'", XRecyclerView.class);
  }

  @Override public void unbind() {
    // Read into a local first so the field can still be cleared after the base class unbinds.
    T target = this.target;

    super.unbind();

    target.staff_no_read_details_XRecyclerView = null;
  }
}
