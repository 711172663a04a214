package com.jalnonor.charitypharmacy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;

/**
 * Binds the three text fields and the photo grid of FeedbackQuestionActivity, and routes the
 * submit view's clicks to submitFeedback.
 */
public class FeedbackQuestionActivity_ViewBinding<T extends FeedbackQuestionActivity> implements Unbinder {
  protected T target;

  private View submitFeedbackView;

  @UiThread
  public FeedbackQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // All four are required. A layout missing any of these ids throws during binding, inside
    // BaseUI.onCreate.
    target.feedback_question_content_et = Utils.findRequiredViewAsType(source, R.id.feedback_question_content_et, "field 'feedback_question_content_et'", EditText.class);
    target.feedback_question_trade_name_et = Utils.findRequiredViewAsType(source, R.id.feedback_question_trade_name_et, "field 'feedback_question_trade_name_et'", EditText.class);
    target.feedback_question_address_et = Utils.findRequiredViewAsType(source, R.id.feedback_question_address_et, "field 'feedback_question_address_et'", EditText.class);
    target.feedback_question_gv = Utils.findRequiredViewAsType(source, R.id.feedback_question_gv, "field 'feedback_question_gv'", GridView.class);
    // The submit view is not a field on the target; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.feedback_question_submit_tv, "method 'submitFeedback'");
    submitFeedbackView = view;
    // Debounced, so a double tap does not upload the feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured here. unbind clears this listener, so a click afterwards cannot reach
        // the activity.
        target.submitFeedback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Each binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.feedback_question_content_et = null;
    target.feedback_question_trade_name_et = null;
    target.feedback_question_address_et = null;
    target.feedback_question_gv = null;

    // Removing the listener drops the view's reference to the captured target.
    submitFeedbackView.setOnClickListener(null);
    submitFeedbackView = null;

    this.target = null;
  }
}
