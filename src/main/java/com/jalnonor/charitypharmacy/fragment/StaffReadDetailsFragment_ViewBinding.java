/*
 * Binds StaffReadDetailsFragment's list view by id after the base class binding, and clears it
 * again on unbind.
 */
package com.jalnonor.charitypharmacy.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class StaffReadDetailsFragment_ViewBinding<T extends StaffReadDetailsFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public StaffReadDetailsFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Fails with an error naming this field if the layout lacks the id or that view is not an
    // XRecyclerView.
    target.staff_read_details_XRecyclerView = Utils.findRequiredViewAsType(source, R.id.staff_read_details_XRecyclerView, "field 'staff_read_details_XRecyclerView'", XRecyclerView.class);
  }

  @Override public void unbind() {
    // Read into a local first so the field can be cleared after the base class unbinds.
    T target = this.target;

    super.unbind();

    target.staff_read_details_XRecyclerView = null;
  }
}
