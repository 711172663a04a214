/*
 * Binds UpdatePasswordActivity's three password fields by ID through ButterKnife. It attaches a
 * debouncing click listener so the update button calls updatePassword. The button view is kept so
 * unbind can detach its listener. unbind also nulls the three field references and can run only
 * once; a second call throws.
 */
package com.jalnonor.charitypharmacy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;

public class UpdatePasswordActivity_ViewBinding<T extends UpdatePasswordActivity> implements Unbinder {
  protected T target;

  private View updatePasswordView;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the ID is missing or the view is not
    // an EditText.
    target.update_current_password_tv = Utils.findRequiredViewAsType(source, R.id.update_current_password_tv, "field 'update_current_password_tv'", EditText.class);
    target.update_new_password_tv = Utils.findRequiredViewAsType(source, R.id.update_new_password_tv, "field 'update_new_password_tv'", EditText.class);
    target.update_new_password_again_tv = Utils.findRequiredViewAsType(source, R.id.update_new_password_again_tv, "field 'update_new_password_again_tv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.update_password_btn, "method 'updatePassword'");
    updatePasswordView = view;
    // Debouncing stops a rapid double tap from starting two password-change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatePassword();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; target is null only after an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.update_current_password_tv = null;
    target.update_new_password_tv = null;
    target.update_new_password_again_tv = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity.
    updatePasswordView.setOnClickListener(null);
    updatePasswordView = null;

    this.target = null;
  }
}
