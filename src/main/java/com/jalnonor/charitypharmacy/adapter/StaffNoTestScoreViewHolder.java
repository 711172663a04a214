/*
 * Holds the three text views of one row. Binding in the constructor fills them before any
 * onBindViewHolder call reaches them.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnonor.charitypharmacy.R;

class StaffNoTestScoreViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.staff_no_test_name_tv)
    TextView staff_no_test_name_tv;
    @BindView(R.id.staff_no_test_grade_tv)
    TextView staff_no_test_grade_tv;
    @BindView(R.id.staff_no_test_phone_tv)
    TextView staff_no_test_phone_tv;

    public StaffNoTestScoreViewHolder(View itemView) {
        super(itemView);
        // Fills each @BindView field from the matching id inside itemView; the fields are
        // package-private so the binder in this package can set them.
        ButterKnife.bind(this, itemView);
    }
}
