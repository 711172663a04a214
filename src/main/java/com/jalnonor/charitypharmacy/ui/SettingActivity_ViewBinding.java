/*
 * Connects the feedback and about entries of SettingActivity's layout to toAppFeedback and toAbout
 * through debounced click listeners. The two views are kept so unbind can detach the listeners.
 * unbind clears the target at its end, so calling it a second time throws IllegalStateException.
 */
package com.jalnonor.charitypharmacy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;

/**
 * Routes the two entries of SettingActivity to toAppFeedback and toAbout. Neither view is a field
 * on the target.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set by the constructor; unbind nulls it as its last step.
   */
  protected T target;

  private View feedbackView;

  private View aboutView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up only for its click; if the id is missing, the exception message names the method.
    view = Utils.findRequiredView(source, R.id.setting_feedback_tv, "method 'toAppFeedback'");
    feedbackView = view;
    // Debounced, so a double tap opens the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAppFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_tv, "method 'toAbout'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAbout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listeners releases the target captured by the anonymous classes.
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;

    this.target = null;
  }
}
