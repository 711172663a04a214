/*
 * Binds StaffScoreActivity's views and click handlers to an inflated view tree through
 * ButterKnife, and removes them again in unbind. The constructor looks up each required view by ID
 * and assigns it to the activity's fields. It also attaches debouncing click listeners that call
 * chooseStaffGrade and searchStaffInfo, and keeps both clickable views so unbind can detach them.
 * unbind nulls every field and listener, and a second call throws.
 */
package com.jalnonor.charitypharmacy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class StaffScoreActivity_ViewBinding<T extends StaffScoreActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its click listener; the search button is kept the same way
   * below.
   */
  private View chooseGradeView;

  private View searchView;

  @UiThread
  public StaffScoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown if the view is missing; castView then
    // checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.staff_score_choose_grade_btn, "field 'staff_score_choose_grade_btn' and method 'chooseStaffGrade'");
    target.staff_score_choose_grade_btn = Utils.castView(view, R.id.staff_score_choose_grade_btn, "field 'staff_score_choose_grade_btn'", TextView.class);
    chooseGradeView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first is handled,
    // so one tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseStaffGrade();
      }
    });
    target.staff_score_search_ev = Utils.findRequiredViewAsType(source, R.id.staff_score_search_ev, "field 'staff_score_search_ev'", EditText.class);
    target.staff_score_XRecyclerView = Utils.findRequiredViewAsType(source, R.id.staff_score_XRecyclerView, "field 'staff_score_XRecyclerView'", XRecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    // The search button has no field in the activity; it is looked up only to wire its click to
    // searchStaffInfo.
    view = Utils.findRequiredView(source, R.id.staff_score_search_btn, "method 'searchStaffInfo'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchStaffInfo();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this guard is what rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.staff_score_choose_grade_btn = null;
    target.staff_score_search_ev = null;
    target.staff_score_XRecyclerView = null;
    target.back = null;

    // Listeners are detached before the view references are dropped, so the views no longer hold
    // the activity through the listeners.
    chooseGradeView.setOnClickListener(null);
    chooseGradeView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    this.target = null;
  }
}
