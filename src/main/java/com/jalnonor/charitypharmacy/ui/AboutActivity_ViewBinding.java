/*
 * Puts AboutActivity's version TextView into its field when constructed, and clears the field on
 * unbind. The lookup is required, so a layout without that id fails at bind time.
 */
package com.jalnonor.charitypharmacy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;

/**
 * Binds AboutActivity's version text.
 */
public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AboutActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.activity_about_version_show_tv = Utils.findRequiredViewAsType(source, R.id.activity_about_version_show_tv, "field 'activity_about_version_show_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activity_about_version_show_tv = null;

    this.target = null;
  }
}
