/*
 * Butter Knife-style binder for UpdatePhoneActivity: the constructor finds each view in source by
 * id, assigns it to the target's fields and attaches debouncing click listeners that call
 * sendPhoneVerifyCode and changePhone. unbind clears those fields, removes both listeners and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.jalnonor.charitypharmacy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;

public class UpdatePhoneActivity_ViewBinding<T extends UpdatePhoneActivity> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are held here so unbind can remove their listeners; the save button
     * has no field on the target.
     */
    private View view2131624220;
    private View view2131624109;

    @UiThread
    public UpdatePhoneActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and
        // the quoted string names the field in that error.
        target.update_phone_show_tv = Utils.findRequiredViewAsType(source, R.id.update_phone_show_tv, "field 'update_phone_show_tv'", TextView.class);
        target.update_phone_input_et = Utils.findRequiredViewAsType(source, R.id.update_phone_input_et, "field 'update_phone_input_et'", EditText.class);
        // This view is looked up untyped first because it backs both a field and a click method,
        // and is then cast for the field.
        view2131624220 = Utils.findRequiredView(source, R.id.update_phone_send_code_tv, "field 'update_phone_send_code_tv' and method 'sendPhoneVerifyCode'");
        target.update_phone_send_code_tv = Utils.castView(view2131624220, R.id.update_phone_send_code_tv, "field 'update_phone_send_code_tv'", TextView.class);
        // The debouncing listener filters rapid repeated clicks, so one tap sends at most one code
        // request.
        view2131624220.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendPhoneVerifyCode();
            }
        });
        target.update_phone_code_et = Utils.findRequiredViewAsType(source, R.id.update_phone_code_et, "field 'update_phone_code_et'", EditText.class);
        view2131624109 = Utils.findRequiredView(source, R.id.update_phone_save_btn, "method 'changePhone'");
        view2131624109.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePhone();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, since the target is nulled at the end.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        target.update_phone_show_tv = null;
        target.update_phone_input_et = null;
        target.update_phone_send_code_tv = null;
        target.update_phone_code_et = null;

        view2131624220.setOnClickListener(null);
        view2131624220 = null;
        view2131624109.setOnClickListener(null);
        view2131624109 = null;

        this.target = null;
    }
}
