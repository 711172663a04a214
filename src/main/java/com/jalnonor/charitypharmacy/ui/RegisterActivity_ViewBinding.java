/*
 * Wires RegisterActivity to its layout: the constructor finds the phone, code and two password
 * fields and the send-code text, stores them on the target, and attaches debounced listeners that
 * call sendPhoneVerifyCode and register. unbind reverses this: it nulls the target's fields,
 * detaches both listeners and drops the target. It must follow the constructor and can run only
 * once; a second call throws IllegalStateException.
 */
package com.jalnonor.charitypharmacy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;

/**
 * Binds RegisterActivity. The two click targets are kept in fields so unbind can detach their
 * listeners.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  protected T target;

  private View sendCodeView;

  private View submitView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // is not an EditText, so a layout mismatch shows up at bind time.
    target.register_phone_et = Utils.findRequiredViewAsType(source, R.id.register_phone_et, "field 'register_phone_et'", EditText.class);
    View view;
    // The send-code view is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.register_send_code_tv, "field 'register_send_code_tv' and method 'sendPhoneVerifyCode'");
    target.register_send_code_tv = Utils.castView(view, R.id.register_send_code_tv, "field 'register_send_code_tv'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendPhoneVerifyCode();
      }
    });
    target.register_code_et = Utils.findRequiredViewAsType(source, R.id.register_code_et, "field 'register_code_et'", EditText.class);
    target.register_password_et = Utils.findRequiredViewAsType(source, R.id.register_password_et, "field 'register_password_et'", EditText.class);
    target.register_affirm_password_et = Utils.findRequiredViewAsType(source, R.id.register_affirm_password_et, "field 'register_affirm_password_et'", EditText.class);
    // The submit button has only a method binding and no field.
    view = Utils.findRequiredView(source, R.id.register_submit_btn, "method 'register'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.register_phone_et = null;
    target.register_send_code_tv = null;
    target.register_code_et = null;
    target.register_password_et = null;
    target.register_affirm_password_et = null;

    // Clearing the listeners releases the target captured by the anonymous classes, so the views
    // no longer hold the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
