/*
 * Connects the eight view fields of ActionDetailsActivity to views inside a given root. The
 * constructor looks each one up by resource id, checks its type and assigns it; unbind later nulls
 * every field and then the target. unbind works once: a second call throws IllegalStateException
 * because target is already null.
 */
package com.jalnonor.charitypharmacy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.views.customViews.views.MyScrollView;

public class ActionDetailsActivity_ViewBinding<T extends ActionDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ActionDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field in its message, when the id is
    // missing from the layout or the view has another class. A layout change therefore fails at
    // binding time rather than as a later NullPointerException.
    target.action_details_name_tv = Utils.findRequiredViewAsType(source, R.id.action_details_name_tv, "field 'action_details_name_tv'", TextView.class);
    target.action_details_date_tv = Utils.findRequiredViewAsType(source, R.id.action_details_date_tv, "field 'action_details_date_tv'", TextView.class);
    target.action_details_wb = Utils.findRequiredViewAsType(source, R.id.action_details_wb, "field 'action_details_wb'", WebView.class);
    target.action_details_click_read_tv = Utils.findRequiredViewAsType(source, R.id.action_details_click_read_tv, "field 'action_details_click_read_tv'", TextView.class);
    target.action_details_question_feedback_tv = Utils.findRequiredViewAsType(source, R.id.action_details_question_feedback_tv, "field 'action_details_question_feedback_tv'", TextView.class);
    target.action_details_to_top_tv = Utils.findRequiredViewAsType(source, R.id.action_details_to_top_tv, "field 'action_details_to_top_tv'", TextView.class);
    target.action_details_sv = Utils.findRequiredViewAsType(source, R.id.action_details_sv, "field 'action_details_sv'", MyScrollView.class);
    target.action_details_scroll_to_bottom_rl = Utils.findRequiredViewAsType(source, R.id.action_details_scroll_to_bottom_rl, "field 'action_details_scroll_to_bottom_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_details_name_tv = null;
    target.action_details_date_tv = null;
    target.action_details_wb = null;
    target.action_details_click_read_tv = null;
    target.action_details_question_feedback_tv = null;
    target.action_details_to_top_tv = null;
    target.action_details_sv = null;
    target.action_details_scroll_to_bottom_rl = null;

    // Clearing the reference last lets the activity be garbage-collected and arms the guard above
    // for any repeat call.
    this.target = null;
  }
}
