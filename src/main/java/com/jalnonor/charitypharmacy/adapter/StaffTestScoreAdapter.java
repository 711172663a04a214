/*
 * Binds TestBean records to rows showing name, level, phone, how many tests were taken and the
 * highest score, using a StaffTestScoreViewHolder per row. The list is kept by reference, so the
 * caller must notify the RecyclerView after changing it.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.beans.StaffTestScoreInfoBean;

import java.util.List;

public class StaffTestScoreAdapter extends RecyclerView.Adapter<StaffTestScoreViewHolder>{
    //数据集
    private List<StaffTestScoreInfoBean.DataBean.TestBean> data;
    public StaffTestScoreAdapter(List<StaffTestScoreInfoBean.DataBean.TestBean> data){
        this.data = data;
    }
    @Override
    public StaffTestScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_staff_test_score_item, parent, false);
        return new StaffTestScoreViewHolder(view);
    }
    @Override
    public void onBindViewHolder(StaffTestScoreViewHolder holder, int position) {
        //员工名
        holder.staff_test_name_tv.setText(data.get(position).getTruename());
        //岗位
        holder.staff_test_grade_tv.setText(data.get(position).getLevelname());
        //手机号
        holder.staff_test_phone_tv.setText(data.get(position).getTel());
        //考试次数
        holder.staff_test_count_tv.setText(data.get(position).getCount());
        //最高分
        holder.staff_test_best_score_tv.setText(data.get(position).getHighest_score());
    }
    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return data.size();
    }
}
