/*
 * Fills the three text view fields of a StaffNoTestScoreViewHolder from a row view and clears them
 * again on unbind. Each lookup throws, naming the field, if the id is missing from the view or is
 * not a TextView.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;

public class StaffNoTestScoreViewHolder_ViewBinding<T extends StaffNoTestScoreViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StaffNoTestScoreViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Writing the target's fields directly works because they are package-private and this class
    // is in the same package.
    target.staff_no_test_name_tv = Utils.findRequiredViewAsType(source, R.id.staff_no_test_name_tv, "field 'staff_no_test_name_tv'", TextView.class);
    target.staff_no_test_grade_tv = Utils.findRequiredViewAsType(source, R.id.staff_no_test_grade_tv, "field 'staff_no_test_grade_tv'", TextView.class);
    target.staff_no_test_phone_tv = Utils.findRequiredViewAsType(source, R.id.staff_no_test_phone_tv, "field 'staff_no_test_phone_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can succeed only once: the final step nulls target, so a second call fails here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.staff_no_test_name_tv = null;
    target.staff_no_test_grade_tv = null;
    target.staff_no_test_phone_tv = null;

    this.target = null;
  }
}
