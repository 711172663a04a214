/*
 * Binds ProductDetailsActivity's annotated fields to views looked up by id in source, and routes
 * taps on tv_task_guide to quiz(). Every lookup is required, so a missing view or one of the wrong
 * type fails at construction with a message naming the field. unbind() reverses all of it: it
 * nulls each field, detaches the click listener and drops the target, after which a second call
 * throws.
 */
package com.jalnonor.charitypharmacy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.views.customViews.views.MyScrollView;

/**
 * Held from construction until unbind(), which sets it to null.
 */
public class ProductDetailsActivity_ViewBinding<T extends ProductDetailsActivity> implements Unbinder {
	protected T target;

	/**
	 * Keeps tv_task_guide so unbind() can detach its click listener after the field itself is
	 * cleared.
	 */
	private View view2131624395;

	@UiThread
	public ProductDetailsActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.product_details_name_tv = Utils.findRequiredViewAsType(source, R.id.product_details_name_tv, "field 'product_details_name_tv'", TextView.class);
		target.product_details_icon_iv = Utils.findRequiredViewAsType(source, R.id.product_details_icon_iv, "field 'product_details_icon_iv'", ImageView.class);
		target.product_details_wb = Utils.findRequiredViewAsType(source, R.id.product_details_wb, "field 'product_details_wb'", WebView.class);
		target.product_details_click_read_tv = Utils.findRequiredViewAsType(source, R.id.product_details_click_read_tv, "field 'product_details_click_read_tv'", TextView.class);
		target.product_details_question_feedback_tv = Utils.findRequiredViewAsType(source, R.id.product_details_question_feedback_tv, "field 'product_details_question_feedback_tv'", TextView.class);
		target.product_details_to_top_tv = Utils.findRequiredViewAsType(source, R.id.product_details_to_top_tv, "field 'product_details_to_top_tv'", TextView.class);
		target.product_details_sv = Utils.findRequiredViewAsType(source, R.id.product_details_sv, "field 'product_details_sv'", MyScrollView.class);
		target.product_details_scroll_to_bottom_rl = Utils.findRequiredViewAsType(source, R.id.product_details_scroll_to_bottom_rl, "field 'product_details_scroll_to_bottom_rl'", RelativeLayout.class);
		target.ll_task_guide = Utils.findRequiredViewAsType(source, R.id.ll_task_guide, "field 'll_task_guide'", LinearLayout.class);
		// Looked up untyped first because the view serves both the field and the quiz() click;
		// castView then checks it is a TextView.
		view = Utils.findRequiredView(source, R.id.tv_task_guide, "field 'tv_task_guide' and method 'quiz'");
		target.tv_task_guide = Utils.castView(view, R.id.tv_task_guide, "field 'tv_task_guide'", TextView.class);
		view2131624395 = view;
		// DebouncingOnClickListener drops repeated taps in quick succession, so a double tap
		// starts one QuizActivity.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.quiz();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A null target means unbind already ran.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.product_details_name_tv = null;
		target.product_details_icon_iv = null;
		target.product_details_wb = null;
		target.product_details_click_read_tv = null;
		target.product_details_question_feedback_tv = null;
		target.product_details_to_top_tv = null;
		target.product_details_sv = null;
		target.product_details_scroll_to_bottom_rl = null;
		target.ll_task_guide = null;
		target.tv_task_guide = null;

		// Uses the saved reference, since target.tv_task_guide was nulled above.
		view2131624395.setOnClickListener(null);
		view2131624395 = null;

		this.target = null;
	}
}
