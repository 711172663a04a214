/*
 * Binds the fragment's read_details_action_XRecyclerView field by looking up its id in the
 * inflated source view once the base binding has run, and clears that field again in unbind.
 */
package com.jalnonor.charitypharmacy.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ReadDetailsActionFragment_ViewBinding<T extends ReadDetailsActionFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public ReadDetailsActionFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Throws when the id is missing or the view is not an XRecyclerView, and the field name
    // appears in the message.
    target.read_details_action_XRecyclerView = Utils.findRequiredViewAsType(source, R.id.read_details_action_XRecyclerView, "field 'read_details_action_XRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before the base unbind runs, so the field can still be cleared
    // afterwards.
    T target = this.target;

    super.unbind();

    target.read_details_action_XRecyclerView = null;
  }
}
