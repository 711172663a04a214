/*
 * Butter Knife binder for ShowFeedbackContentActivity. The constructor looks up five views inside
 * source by id and writes them into the activity's fields. unbind sets those fields and the stored
 * target to null, so a second call to unbind throws.
 */
package com.jalnonor.charitypharmacy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;

public class ShowFeedbackContentActivity_ViewBinding<T extends ShowFeedbackContentActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ShowFeedbackContentActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view has this id or the view is of a different type;
        // the quoted text names the field in that error.
        target.show_feedback_date_tv = Utils.findRequiredViewAsType(source, R.id.show_feedback_date_tv, "field 'show_feedback_date_tv'", TextView.class);
        target.show_feedback_content_tv = Utils.findRequiredViewAsType(source, R.id.show_feedback_content_tv, "field 'show_feedback_content_tv'", TextView.class);
        target.show_feedback_trade_name_tv = Utils.findRequiredViewAsType(source, R.id.show_feedback_trade_name_tv, "field 'show_feedback_trade_name_tv'", TextView.class);
        target.show_feedback_address_tv = Utils.findRequiredViewAsType(source, R.id.show_feedback_address_tv, "field 'show_feedback_address_tv'", TextView.class);
        target.show_feedback_image_gv = Utils.findRequiredViewAsType(source, R.id.show_feedback_image_gv, "field 'show_feedback_image_gv'", GridView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so calling unbind twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.show_feedback_date_tv = null;
        target.show_feedback_content_tv = null;
        target.show_feedback_trade_name_tv = null;
        target.show_feedback_address_tv = null;
        target.show_feedback_image_gv = null;

        // Dropping the target is what marks this binding as used for the guard above.
        this.target = null;
    }
}
