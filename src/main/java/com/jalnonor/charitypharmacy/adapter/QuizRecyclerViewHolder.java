/*
 * Holds the attempt number, score, time and divider views of one quiz-history row for
 * QuizShowDataXRecyclerViewAdapter. ButterKnife.bind fills the four fields from itemView by their
 * ids.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnonor.charitypharmacy.R;

public class QuizRecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * These fields are package-visible so the binding class in this package can set and clear
     * them.
     */
    @BindView(R.id.activity_test_xrv_item_count_tv)
    TextView activity_test_xrv_item_count_tv;
    @BindView(R.id.activity_test_xrv_item_grade_tv)
    TextView activity_test_xrv_item_grade_tv;
    @BindView(R.id.activity_test_xrv_item_time_tv)
    TextView activity_test_xrv_item_time_tv;
    @BindView(R.id.activity_test_xrv_item_view)
    View activity_test_xrv_item_view;

    public QuizRecyclerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
