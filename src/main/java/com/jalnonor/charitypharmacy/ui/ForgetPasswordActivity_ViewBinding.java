/*
 * Butter Knife binding for ForgetPasswordActivity. The constructor assigns five view fields and
 * attaches debouncing click listeners: the send-code view calls sendPhoneVerifyCode, and
 * update_phone_save_btn calls setPassword. It keeps both clickable views in private fields so
 * unbind can remove their listeners after setting the activity's fields to null.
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

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the send-code view so unbind can detach its listener.
   */
  private View view2131624105;

  /**
   * Holds the save button, which has no field on the activity and is looked up only for its click
   * handler.
   */
  private View view2131624109;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.forget_password_phone_et = Utils.findRequiredViewAsType(source, R.id.forget_password_phone_et, "field 'forget_password_phone_et'", EditText.class);
    View view;
    // The send-code view is fetched once as a plain View, then cast for the field and reused for
    // the listener.
    view = Utils.findRequiredView(source, R.id.forget_password_send_code_tv, "field 'forget_password_send_code_tv' and method 'sendPhoneVerifyCode'");
    target.forget_password_send_code_tv = Utils.castView(view, R.id.forget_password_send_code_tv, "field 'forget_password_send_code_tv'", TextView.class);
    view2131624105 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so one tap does
    // not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendPhoneVerifyCode();
      }
    });
    target.forget_password_code_et = Utils.findRequiredViewAsType(source, R.id.forget_password_code_et, "field 'forget_password_code_et'", EditText.class);
    target.forget_password_new_password_et = Utils.findRequiredViewAsType(source, R.id.forget_password_new_password_et, "field 'forget_password_new_password_et'", EditText.class);
    target.forget_password_affirm_new_password_et = Utils.findRequiredViewAsType(source, R.id.forget_password_affirm_new_password_et, "field 'forget_password_affirm_new_password_et'", EditText.class);
    // The description names only the method, because this view is bound to setPassword and not to
    // any field.
    view = Utils.findRequiredView(source, R.id.update_phone_save_btn, "method 'setPassword'");
    view2131624109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Cleared bindings are marked by a null target, so a second unbind throws instead of detaching
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.forget_password_phone_et = null;
    target.forget_password_send_code_tv = null;
    target.forget_password_code_et = null;
    target.forget_password_new_password_et = null;
    target.forget_password_affirm_new_password_et = null;

    // Removing the listeners drops their references to the activity, and the fields are then set
    // to null.
    view2131624105.setOnClickListener(null);
    view2131624105 = null;
    view2131624109.setOnClickListener(null);
    view2131624109 = null;

    this.target = null;
  }
}
