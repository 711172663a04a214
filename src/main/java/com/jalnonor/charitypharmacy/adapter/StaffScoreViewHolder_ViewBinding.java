/*
 * Sets and clears the four text view fields of a StaffScoreViewHolder: the constructor looks each
 * one up in the row view, and unbind nulls them all and then the target itself. A lookup throws
 * with the field name if the id is missing or the view is not a TextView.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;

public class StaffScoreViewHolder_ViewBinding<T extends StaffScoreViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StaffScoreViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // All four lookups run in the constructor, so a layout lacking any of these ids fails at once
    // when the holder is created rather than later during binding.
    target.staff_name_tv = Utils.findRequiredViewAsType(source, R.id.staff_name_tv, "field 'staff_name_tv'", TextView.class);
    target.staff_grade_tv = Utils.findRequiredViewAsType(source, R.id.staff_grade_tv, "field 'staff_grade_tv'", TextView.class);
    target.staff_phone_tv = Utils.findRequiredViewAsType(source, R.id.staff_phone_tv, "field 'staff_phone_tv'", TextView.class);
    target.staff_progress_tv = Utils.findRequiredViewAsType(source, R.id.staff_progress_tv, "field 'staff_progress_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null as the last step, a repeated unbind throws here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.staff_name_tv = null;
    target.staff_grade_tv = null;
    target.staff_phone_tv = null;
    target.staff_progress_tv = null;

    this.target = null;
  }
}
