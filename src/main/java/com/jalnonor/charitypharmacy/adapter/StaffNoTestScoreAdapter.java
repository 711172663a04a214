/*
 * Binds a list of TestBean records to RecyclerView rows, writing each record's true name, level
 * name and phone into the three text views of a StaffNoTestScoreViewHolder. The adapter keeps the
 * caller's list reference, so later changes to it appear only after the RecyclerView is notified.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.beans.StaffTestScoreInfoBean;

import java.util.List;

public class StaffNoTestScoreAdapter extends RecyclerView.Adapter<StaffNoTestScoreViewHolder>{

    //数据集
    private List<StaffTestScoreInfoBean.DataBean.TestBean> data;
    public StaffNoTestScoreAdapter(List<StaffTestScoreInfoBean.DataBean.TestBean> data){
        this.data =data;
    }

    @Override
    public StaffNoTestScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the row layout's own layout params while
        // leaving attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_staff_no_test_score_item, parent, false);
        return new StaffNoTestScoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StaffNoTestScoreViewHolder holder, int position) {
        holder.staff_no_test_name_tv.setText(data.get(position).getTruename());
        holder.staff_no_test_grade_tv.setText(data.get(position).getLevelname());
        holder.staff_no_test_phone_tv.setText(data.get(position).getTel());
    }

    @Override
    public int getItemCount() {
        // Row count comes straight from the list size, so an empty list shows no rows.
        return data.size();
    }
}
