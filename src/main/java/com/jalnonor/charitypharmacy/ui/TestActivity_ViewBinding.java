/*
 * Binds TestActivity's list view and CountDownTimerView fields by ID through ButterKnife. It wires
 * the commit text view's click to commitData through a debouncing listener. unbind reverses all of
 * this once; a second call throws.
 */
package com.jalnonor.charitypharmacy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.views.customViews.views.CountDownTimerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
  protected T target;

  private View commitDataView;

  @UiThread
  public TestActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.test_XRecyclerView = Utils.findRequiredViewAsType(source, R.id.test_XRecyclerView, "field 'test_XRecyclerView'", XRecyclerView.class);
    target.test_timer = Utils.findRequiredViewAsType(source, R.id.test_timer, "field 'test_timer'", CountDownTimerView.class);
    // This view is bound only for its click, which calls commitData; the activity keeps no field
    // for it.
    view = Utils.findRequiredView(source, R.id.test_commit_data_tv, "method 'commitData'");
    commitDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitData();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.test_XRecyclerView = null;
    target.test_timer = null;

    // The listener is removed so the view no longer calls back into the activity after unbind.
    commitDataView.setOnClickListener(null);
    commitDataView = null;

    this.target = null;
  }
}
