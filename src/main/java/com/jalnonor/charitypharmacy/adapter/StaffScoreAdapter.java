/*
 * Binds StaffScoreBean.DataBean records to rows showing name, level, phone and a labelled combined
 * score, and reports row taps through an optional listener. The adapter itself is the click
 * listener of every row: onBindViewHolder stores the row position in the item view's tag, and
 * onClick reads it back and forwards the view and position to the listener set by
 * setOnItemClickListener.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.beans.StaffScoreBean;

import java.util.List;

public class StaffScoreAdapter extends RecyclerView.Adapter<StaffScoreViewHolder> implements View.OnClickListener{
    //数据集
    private List<StaffScoreBean.DataBean> data ;
    public StaffScoreAdapter(List<StaffScoreBean.DataBean> data){
        this.data = data;

    }
    @Override
    public StaffScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_staff_score_xrl_item, parent, false);
        return new StaffScoreViewHolder(view);
    }
    @Override
    public void onBindViewHolder(StaffScoreViewHolder holder, int position) {
        // The tag carries the position to onClick, so nothing else may use this item view's tag,
        // or the Integer cast there would fail.
        holder.itemView.setOnClickListener(this); // 点击事件
        holder.itemView.setTag(position);
        //设置员工的姓名的值
        holder.staff_name_tv.setText(data.get(position).getTruename());
        //设置岗位的值
        holder.staff_grade_tv.setText(data.get(position).getLevelname());
        //设置电话的值。
        holder.staff_phone_tv.setText(data.get(position).getTel());
        //综合分
        holder.staff_progress_tv.setText("综合：".concat(data.get(position).getScore()));
    }
    @Override
    public int getItemCount() {
        return data.size();
    }
    @Override
    public void onClick(View v) {
        // With no listener set, taps on rows are ignored.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }
    // 自定义的item监听事件
    interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * Null until setOnItemClickListener is called; one listener serves every row.
     */
    private OnRecyclerViewItemClickListener onItemClickListener;

    public OnRecyclerViewItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(
            OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
