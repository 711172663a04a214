/*
 * Assigns the five text view fields of a StaffTestScoreViewHolder from a row view and nulls them
 * on unbind. Every lookup is required: a missing id, or a view that is not a TextView, throws with
 * the field name in the message, so the layout must contain all five ids.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;

public class StaffTestScoreViewHolder_ViewBinding<T extends StaffTestScoreViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StaffTestScoreViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookups run in field order, and the first one that fails stops the constructor, so later
    // fields are left unset.
    target.staff_test_name_tv = Utils.findRequiredViewAsType(source, R.id.staff_test_name_tv, "field 'staff_test_name_tv'", TextView.class);
    target.staff_test_grade_tv = Utils.findRequiredViewAsType(source, R.id.staff_test_grade_tv, "field 'staff_test_grade_tv'", TextView.class);
    target.staff_test_phone_tv = Utils.findRequiredViewAsType(source, R.id.staff_test_phone_tv, "field 'staff_test_phone_tv'", TextView.class);
    target.staff_test_count_tv = Utils.findRequiredViewAsType(source, R.id.staff_test_count_tv, "field 'staff_test_count_tv'", TextView.class);
    target.staff_test_best_score_tv = Utils.findRequiredViewAsType(source, R.id.staff_test_best_score_tv, "field 'staff_test_best_score_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the last step nulls target, so only the first call clears
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.staff_test_name_tv = null;
    target.staff_test_grade_tv = null;
    target.staff_test_phone_tv = null;
    target.staff_test_count_tv = null;
    target.staff_test_best_score_tv = null;

    this.target = null;
  }
}
