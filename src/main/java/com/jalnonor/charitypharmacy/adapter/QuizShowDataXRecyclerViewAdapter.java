/*
 * Shows a product's quiz attempts, one activity_quiz_xrv_item row per TestBean, with the attempt
 * number, the score and the time converted by TimeUtils. Row 0 gets the highest attempt number.
 * The last row gets 第1次 and is the only row whose divider is visible. This adapter sets no click
 * listeners.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.beans.ProductQuizPageOneBean;
import com.jalnonor.charitypharmacy.utils.newUtils.TimeUtils;

import java.util.List;

public class QuizShowDataXRecyclerViewAdapter extends RecyclerView.Adapter<QuizRecyclerViewHolder> {

    private List<ProductQuizPageOneBean.DataBean.TestBean> testDataList;
    /**
     * The attempt number of the row being bound, in reverse: with 3 tests the rows read 第3次, 第2次,
     * 第1次.
     */
    private int count;

    public QuizShowDataXRecyclerViewAdapter(List<ProductQuizPageOneBean.DataBean.TestBean> test) {
        testDataList = test;
        // test.size() is read right away, so the list must be non-null; every bind overwrites this
        // value.
        count = test.size();

    }

    @Override
    public QuizRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_quiz_xrv_item, parent, false);
        QuizRecyclerViewHolder holder = new QuizRecyclerViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(QuizRecyclerViewHolder holder, int position) {
        // Taken from the position, so a rebound row keeps its own number.
        count = testDataList.size() - position;
        // This is true for every valid position, since position runs from 0 to size minus 1. With
        // 3 tests, position 2 gives count 1 and a visible divider, while positions 0 and 1 hide
        // it.
        if (count > 0) {
            if (count > 1) {
                holder.activity_test_xrv_item_view.setVisibility(View.GONE);
            } else {
                holder.activity_test_xrv_item_view.setVisibility(View.VISIBLE);
            }
            holder.activity_test_xrv_item_count_tv.setText("第".concat(String.valueOf(count)).concat("次"));
        }
        // getScore() is text; a score of "85" shows as "成绩：85分".
        holder.activity_test_xrv_item_grade_tv.setText("成绩：".concat(testDataList.get(position).getScore()).concat("分"));
        holder.activity_test_xrv_item_time_tv.setText(TimeUtils.timeStingToDate(testDataList.get(position).getDate()));


    }

    @Override
    public int getItemCount() {
        return testDataList.size();
    }
}
