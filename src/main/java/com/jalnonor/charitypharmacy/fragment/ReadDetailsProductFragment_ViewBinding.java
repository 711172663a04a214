/*
 * Fills the fragment's read_details_product_XRecyclerView field from the inflated source view
 * after the base binding runs, and nulls it again in unbind.
 */
package com.jalnonor.charitypharmacy.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ReadDetailsProductFragment_ViewBinding<T extends ReadDetailsProductFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public ReadDetailsProductFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Throws when the id is absent or the view is not an XRecyclerView, and names the field in the
    // error message.
    target.read_details_product_XRecyclerView = Utils.findRequiredViewAsType(source, R.id.read_details_product_XRecyclerView, "field 'read_details_product_XRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind so this field can still be cleared once the base class has done
    // its own unbinding.
    T target = this.target;

    super.unbind();

    target.read_details_product_XRecyclerView = null;
  }
}
