/*
 * Binds LoginActivity's username and password fields and puts debounced click listeners on three
 * views that call login, register and forgetPassword. unbind clears the fields, removes the
 * listeners and drops the target. A second unbind throws.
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

/**
 * Binds LoginActivity: the two input fields and the login, register and forgot-password clicks.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clicked views only so that unbind can remove their listeners.
   */
  private View view2131624120;

  private View view2131624121;

  private View view2131624122;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the layout lacks the id, rather than leaving a null
    // field.
    target.login_username_et = Utils.findRequiredViewAsType(source, R.id.login_username_et, "field 'login_username_et'", EditText.class);
    target.login_password_et = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'login_password_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_colset_btn, "method 'login'");
    view2131624120 = view;
    // The debounced listener drops a tap that arrives while an earlier one is still pending, so a
    // double tap calls login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.operate_register_tv, "method 'register'");
    view2131624121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_tv, "method 'forgetPassword'");
    view2131624122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null once unbound, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.login_username_et = null;
    target.login_password_et = null;

    // Removing the listeners stops these views from calling a target whose fields are already
    // null.
    view2131624120.setOnClickListener(null);
    view2131624120 = null;
    view2131624121.setOnClickListener(null);
    view2131624121 = null;
    view2131624122.setOnClickListener(null);
    view2131624122 = null;

    this.target = null;
  }
}
