/*
 * Looks up read_details_files_XRecyclerView by id in the inflated source view after the base
 * binding runs, and clears that field again in unbind.
 */
package com.jalnonor.charitypharmacy.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ReadDetailsFilesFragment_ViewBinding<T extends ReadDetailsFilesFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public ReadDetailsFilesFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Throws if the id is missing or the view has another type; the quoted field name is used in
    // that error message.
    target.read_details_files_XRecyclerView = Utils.findRequiredViewAsType(source, R.id.read_details_files_XRecyclerView, "field 'read_details_files_XRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    // Held in a local before super.unbind so the field can still be cleared after the base class
    // finishes unbinding.
    T target = this.target;

    super.unbind();

    target.read_details_files_XRecyclerView = null;
  }
}
