/*
 * Assigns the three text view fields of a StaffReadDataShowViewHolder from a row view and nulls
 * them on unbind. A missing id or a view that is not a TextView makes the lookup throw with the
 * field name.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;

public class StaffReadDataShowViewHolder_ViewBinding<T extends StaffReadDataShowViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StaffReadDataShowViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The field name string is used only in the error message when the lookup fails.
    target.read_staff_name = Utils.findRequiredViewAsType(source, R.id.read_staff_name, "field 'read_staff_name'", TextView.class);
    target.read_staff_grade = Utils.findRequiredViewAsType(source, R.id.read_staff_grade, "field 'read_staff_grade'", TextView.class);
    target.read_staff_phone = Utils.findRequiredViewAsType(source, R.id.read_staff_phone, "field 'read_staff_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Nulling target at the end makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.read_staff_name = null;
    target.read_staff_grade = null;
    target.read_staff_phone = null;

    this.target = null;
  }
}
