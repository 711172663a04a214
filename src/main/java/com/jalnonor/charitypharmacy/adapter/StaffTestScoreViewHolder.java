/*
 * Holds the five text views of a test score row. The constructor binds them from itemView so they
 * are ready before the adapter sets their text.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnonor.charitypharmacy.R;

class StaffTestScoreViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.staff_test_name_tv)
    TextView staff_test_name_tv;
    @BindView(R.id.staff_test_grade_tv)
    TextView staff_test_grade_tv;
    @BindView(R.id.staff_test_phone_tv)
    TextView staff_test_phone_tv;
    @BindView(R.id.staff_test_count_tv)
    TextView staff_test_count_tv;
    @BindView(R.id.staff_test_best_score_tv)
    TextView staff_test_best_score_tv;
    public StaffTestScoreViewHolder(View itemView) {
        super(itemView);
        // Looks up every @BindView field in itemView by its id; the fields are package-private so
        // the binder in this package can write them.
        ButterKnife.bind(this, itemView);
    }
}
