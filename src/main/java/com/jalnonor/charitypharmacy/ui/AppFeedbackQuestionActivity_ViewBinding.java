/*
 * Wires the submit view of AppFeedbackQuestionActivity to its submitAdviceData method through a
 * debouncing click listener. The view is kept so that unbind can detach the listener; unbind then
 * clears the view and the target, and throws if called twice.
 */
package com.jalnonor.charitypharmacy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;

public class AppFeedbackQuestionActivity_ViewBinding<T extends AppFeedbackQuestionActivity> implements Unbinder {
  protected T target;

  private View submitAdviceView;

  @UiThread
  public AppFeedbackQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the method, if the layout lacks the submit id.
    view = Utils.findRequiredView(source, R.id.feedback_advice_submit_data_tv, "method 'submitAdviceData'");
    submitAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitAdviceData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Removing the listener drops the anonymous class's reference to target, so the view can no
    // longer call into the activity after unbinding.
    submitAdviceView.setOnClickListener(null);
    submitAdviceView = null;

    this.target = null;
  }
}
