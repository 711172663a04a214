/*
 * Butter Knife binding for FilesDetailsActivity. The constructor finds nine views by id in the
 * source view, casts each one to its declared type and stores it in the activity's matching field.
 * unbind sets all nine fields and the target to null, so a second call throws.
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

/**
 * The type parameter lets the same binding serve subclasses of FilesDetailsActivity, since only
 * the inherited fields are touched.
 */
public class FilesDetailsActivity_ViewBinding<T extends FilesDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws when an id is missing from the layout or has the wrong type, and
   * the quoted field text is used in that error.
   */
  @UiThread
  public FilesDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.file_details_name_tv = Utils.findRequiredViewAsType(source, R.id.file_details_name_tv, "field 'file_details_name_tv'", TextView.class);
    target.file_details_date_tv = Utils.findRequiredViewAsType(source, R.id.file_details_date_tv, "field 'file_details_date_tv'", TextView.class);
    target.file_details_download_tv = Utils.findRequiredViewAsType(source, R.id.file_details_download_tv, "field 'file_details_download_tv'", TextView.class);
    target.file_details_wb = Utils.findRequiredViewAsType(source, R.id.file_details_wb, "field 'file_details_wb'", WebView.class);
    target.file_details_click_read_tv = Utils.findRequiredViewAsType(source, R.id.file_details_click_read_tv, "field 'file_details_click_read_tv'", TextView.class);
    target.file_details_question_feedback_tv = Utils.findRequiredViewAsType(source, R.id.file_details_question_feedback_tv, "field 'file_details_question_feedback_tv'", TextView.class);
    target.file_details_to_top_tv = Utils.findRequiredViewAsType(source, R.id.file_details_to_top_tv, "field 'file_details_to_top_tv'", TextView.class);
    target.file_details_sv = Utils.findRequiredViewAsType(source, R.id.file_details_sv, "field 'file_details_sv'", MyScrollView.class);
    target.file_details_scroll_to_bottom_rl = Utils.findRequiredViewAsType(source, R.id.file_details_scroll_to_bottom_rl, "field 'file_details_scroll_to_bottom_rl'", RelativeLayout.class);
  }

  /**
   * Unbinding leaves the activity with null view fields, so its callbacks must not touch the views
   * afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target marks bindings that were already cleared, which makes a repeated unbind fail
    // fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.file_details_name_tv = null;
    target.file_details_date_tv = null;
    target.file_details_download_tv = null;
    target.file_details_wb = null;
    target.file_details_click_read_tv = null;
    target.file_details_question_feedback_tv = null;
    target.file_details_to_top_tv = null;
    target.file_details_sv = null;
    target.file_details_scroll_to_bottom_rl = null;

    this.target = null;
  }
}
