/*
 * Fills each view field of a HomeActivity from the view tree given as source, and clears them
 * again on unbind; unbind may run only once per binding.
 */
package com.jalnonor.charitypharmacy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {

    /**
     * The bound activity, held until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;


    /**
     * Must run once the activity's layout is set, since each lookup needs its view present.
     * findRequiredViewAsType throws IllegalStateException, naming the field from the quoted text,
     * when the id is missing or the view has another type.
     */
    @UiThread
    public HomeActivity_ViewBinding(T target, View source) {

        this.target = target;

        // Each id maps one to one onto the @BindView field of the same name in HomeActivity; a
        // field added there needs a matching line here and in unbind.
        target.home_show_vp = Utils.findRequiredViewAsType(source, R.id.home_show_vp, "field 'home_show_vp'", ViewPager.class);

        target.home_action_center_tv = Utils.findRequiredViewAsType(source, R.id.home_action_center_tv, "field 'home_action_center_tv'", TextView.class);

        target.home_files_center_tv = Utils.findRequiredViewAsType(source, R.id.home_files_center_tv, "field 'home_files_center_tv'", TextView.class);

        target.home_product_center_tv = Utils.findRequiredViewAsType(source, R.id.home_product_center_tv, "field 'home_product_center_tv'", TextView.class);

        target.home_personal_center_tv = Utils.findRequiredViewAsType(source, R.id.home_personal_center_tv, "field 'home_personal_center_tv'", TextView.class);

        target.home_action_center_ll = Utils.findRequiredViewAsType(source, R.id.home_action_center_ll, "field 'home_action_center_ll'", LinearLayout.class);

        target.home_files_center_ll = Utils.findRequiredViewAsType(source, R.id.home_files_center_ll, "field 'home_files_center_ll'", LinearLayout.class);

        target.home_product_center_ll = Utils.findRequiredViewAsType(source, R.id.home_product_center_ll, "field 'home_product_center_ll'", LinearLayout.class);

        target.home_personal_center_ll = Utils.findRequiredViewAsType(source, R.id.home_personal_center_ll, "field 'home_personal_center_ll'", LinearLayout.class);

        target.home_action_center_rb = Utils.findRequiredViewAsType(source, R.id.home_action_center_rb, "field 'home_action_center_rb'", RadioButton.class);

        target.home_files_center_rb = Utils.findRequiredViewAsType(source, R.id.home_files_center_rb, "field 'home_files_center_rb'", RadioButton.class);

        target.home_product_center_rb = Utils.findRequiredViewAsType(source, R.id.home_product_center_rb, "field 'home_product_center_rb'", RadioButton.class);

        target.home_personal_center_rb = Utils.findRequiredViewAsType(source, R.id.home_personal_center_rb, "field 'home_personal_center_rb'", RadioButton.class);

        target.home_action_center_number_tv = Utils.findRequiredViewAsType(source, R.id.home_action_center_number_tv, "field 'home_action_center_number_tv'", TextView.class);

        target.home_files_center_number_tv = Utils.findRequiredViewAsType(source, R.id.home_files_center_number_tv, "field 'home_files_center_number_tv'", TextView.class);

        target.home_product_center_number_tv = Utils.findRequiredViewAsType(source, R.id.home_product_center_number_tv, "field 'home_product_center_number_tv'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call this one.
     */
    @Override
    @CallSuper
    public void unbind() {

        T target = this.target;

        // A second unbind on the same binding ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these assignments, HomeActivity code that touches these fields finds null.
        target.home_show_vp = null;

        target.home_action_center_tv = null;

        target.home_files_center_tv = null;

        target.home_product_center_tv = null;

        target.home_personal_center_tv = null;

        target.home_action_center_ll = null;

        target.home_files_center_ll = null;

        target.home_product_center_ll = null;

        target.home_personal_center_ll = null;

        target.home_action_center_rb = null;

        target.home_files_center_rb = null;

        target.home_product_center_rb = null;

        target.home_personal_center_rb = null;

        target.home_action_center_number_tv = null;

        target.home_files_center_number_tv = null;

        target.home_product_center_number_tv = null;

        // Clearing the target is what makes the check above fire on a repeat call.
        this.target = null;
    }
}
