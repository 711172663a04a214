/*
 * Binds the staff test list on top of the base fragment binding. The constructor first lets the
 * parent bind the optional title, then binds the required XRecyclerView.
 */
package com.jalnonor.charitypharmacy.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binding for StaffTestScoreFragment: the list of staff who took the test.
 */
public class StaffTestScoreFragment_ViewBinding<T extends StaffTestScoreFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public StaffTestScoreFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.staff_test_XRecyclerView = Utils.findRequiredViewAsType(source, R.id.staff_test_XRecyclerView, "field 'staff_test_XRecyclerView'", XRecyclerView.class);
  }

  @Override public void unbind() {
    // The target is read before super.unbind() sets this.target to null. A second unbind still
    // throws in the parent before the list field is touched.
    T target = this.target;

    super.unbind();

    target.staff_test_XRecyclerView = null;
  }
}
