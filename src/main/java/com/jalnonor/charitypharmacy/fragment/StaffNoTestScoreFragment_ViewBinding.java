/*
 * Binds StaffNoTestScoreFragment's list view by id after the base class binding, and sets it back
 * to null on unbind.
 */
package com.jalnonor.charitypharmacy.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class StaffNoTestScoreFragment_ViewBinding<T extends StaffNoTestScoreFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public StaffNoTestScoreFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Fails with an error naming this field if the id is missing or its view is not an
    // XRecyclerView.
    target.staff_no_test_XRecyclerView = Utils.findRequiredViewAsType(source, R.id.staff_no_test_XRecyclerView, "field 'staff_no_test_XRecyclerView'", XRecyclerView.class);
  }

  @Override public void unbind() {
    // Kept in a local so the field can still be cleared once the base class has unbound.
    T target = this.target;

    super.unbind();

    target.staff_no_test_XRecyclerView = null;
  }
}
