/*
 * Binds the three @BindView fields of FilesCenterFragment and sends taps on btn_all_file to
 * switcherData through ButterKnife's DebouncingOnClickListener. unbind clears the fields, removes
 * that listener and drops the saved view.
 */
package com.jalnonor.charitypharmacy.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FilesCenterFragment_ViewBinding<T extends FilesCenterFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View btnAllFileView;

    @UiThread
    public FilesCenterFragment_ViewBinding(final T target, View source) {
        super(target, source);

        target.files_center_xRecyclerView = Utils.findRequiredViewAsType(source, R.id.files_center_xRecyclerView, "field 'files_center_xRecyclerView'", XRecyclerView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
        // One lookup serves both the field and the click handler, and the description names both
        // in the error thrown when the id is missing.
        View view = Utils.findRequiredView(source, R.id.btn_all_file, "field 'btn_all_file' and method 'switcherData'");
        target.btn_all_file = Utils.castView(view, R.id.btn_all_file, "field 'btn_all_file'", Button.class);
        btnAllFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.switcherData();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.files_center_xRecyclerView = null;
        target.back = null;
        target.btn_all_file = null;

        // Removing the listener drops the anonymous listener's reference to target held by the
        // view.
        btnAllFileView.setOnClickListener(null);
        btnAllFileView = null;
    }
}
