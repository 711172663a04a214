package com.jalnonor.charitypharmacy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;

/**
 * Binds the name field of UpdateNameActivity and routes the save button to updateName.
 */
public class UpdateNameActivity_ViewBinding<T extends UpdateNameActivity> implements Unbinder {
  protected T target;

  private View saveView;

  /**
   * Binds on the UI thread. The name field must exist before prepareData fills it from the intent.
   */
  @UiThread
  public UpdateNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the id is missing or the view is not an EditText.
    target.update_name_et = Utils.findRequiredViewAsType(source, R.id.update_name_et, "field 'update_name_et'", EditText.class);
    // The save button has only a method binding; it is kept here so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.update_name_save_btn, "method 'updateName'");
    saveView = view;
    // Debounced, so a double tap sends one rename request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateName();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity holds no reference to the field.
    target.update_name_et = null;

    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
