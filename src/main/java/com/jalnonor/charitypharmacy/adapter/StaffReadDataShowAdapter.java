/*
 * Binds a list of ReadBean records to RecyclerView rows, writing each record's true name, level
 * name and phone into a StaffReadDataShowViewHolder. The list is kept by reference, so changes by
 * the caller appear only after the RecyclerView is notified.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.beans.StaffReadInfoBean;

import java.util.List;

public class StaffReadDataShowAdapter extends RecyclerView.Adapter<StaffReadDataShowViewHolder> {
    //数据集
    private List<StaffReadInfoBean.DataBean.ReadBean> data;
    public StaffReadDataShowAdapter(List<StaffReadInfoBean.DataBean.ReadBean> data) {
        this.data =data;
    }
    @Override
    public StaffReadDataShowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the item layout's params apply and
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_staff_read_data_show_item, parent, false);
        return new StaffReadDataShowViewHolder(view);
    }
    @Override
    public void onBindViewHolder(StaffReadDataShowViewHolder holder, int position) {
        holder.read_staff_name.setText(data.get(position).getTruename());
        holder.read_staff_grade.setText(data.get(position).getLevelname());
        holder.read_staff_phone.setText(data.get(position).getTel());
    }
    @Override
    public int getItemCount() {
        // Size of the shared list; an empty list leaves the view with no rows.
        return data.size();
    }
}
