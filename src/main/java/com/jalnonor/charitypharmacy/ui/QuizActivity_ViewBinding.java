/*
 * Binds QuizActivity's five display views and its start button, and routes taps on the button to
 * startTest. The constructor finds each view by id and attaches a debouncing listener; unbind
 * nulls every field, detaches that listener and can run only once.
 */
package com.jalnonor.charitypharmacy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnonor.charitypharmacy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class QuizActivity_ViewBinding<T extends QuizActivity> implements Unbinder
{
    protected T target;

    /**
     * Holds the start button so unbind can remove the listener it was given.
     */
    private View view2131624154;

    @UiThread
    public QuizActivity_ViewBinding(final T target, View source)
    {
        this.target = target;

        target.quiz_name_tv = Utils.findRequiredViewAsType(source, R.id.quiz_name_tv, "field 'quiz_name_tv'", TextView.class);
        target.quiz_test_explain_tv = Utils.findRequiredViewAsType(source, R.id.quiz_test_explain_tv, "field 'quiz_test_explain_tv'", TextView.class);
        target.quiz_frequency_tv = Utils.findRequiredViewAsType(source, R.id.quiz_frequency_tv, "field 'quiz_frequency_tv'", TextView.class);
        target.quiz_best_grade_tv = Utils.findRequiredViewAsType(source, R.id.quiz_best_grade_tv, "field 'quiz_best_grade_tv'", TextView.class);
        target.quiz_show_data_XRecyclerView = Utils.findRequiredViewAsType(source, R.id.quiz_show_data_XRecyclerView, "field 'quiz_show_data_XRecyclerView'", XRecyclerView.class);
        View view;
        // Found as a plain View first because it serves both as a field and as a click source; the
        // message names both uses.
        view = Utils.findRequiredView(source, R.id.quiz_start, "field 'quiz_start' and method 'startTest'");
        // Throws if the view with this id is not a Button.
        target.quiz_start = Utils.castView(view, R.id.quiz_start, "field 'quiz_start'", Button.class);
        view2131624154 = view;
        // ButterKnife's debouncing listener drops further clicks until the main thread runs the
        // re-enable it posts, so a quick double tap does not start TestActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // Calls through the final constructor parameter, so the tap still reaches that
                // activity even though the target field is nulled in unbind; after unbind no tap
                // arrives because the listener is removed.
                target.startTest();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // A second unbind throws, since the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.quiz_name_tv = null;
        target.quiz_test_explain_tv = null;
        target.quiz_frequency_tv = null;
        target.quiz_best_grade_tv = null;
        target.quiz_show_data_XRecyclerView = null;
        target.quiz_start = null;

        // Detaching the listener breaks the link from the view back to the activity.
        view2131624154.setOnClickListener(null);
        view2131624154 = null;

        this.target = null;
    }
}
