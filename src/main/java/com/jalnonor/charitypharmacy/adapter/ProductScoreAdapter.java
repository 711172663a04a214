/*
 * Shows per-product reading progress, turning each ReadDetailsProductBean.DataBean into one
 * ProductScoreViewHolder row. Each row shows the product name and "已阅：read/total". The adapter is
 * the shared click listener of all rows. Because each row carries its position as a tag, onClick
 * can report the tapped row to the listener given to setOnItemClickListener.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.beans.ReadDetailsProductBean;

import java.util.List;

public class ProductScoreAdapter extends RecyclerView.Adapter<ProductScoreViewHolder> implements View.OnClickListener {

    /**
     * This is the caller's list itself; its size sets getItemCount and each position indexes
     * straight into it.
     */
    private List<ReadDetailsProductBean.DataBean> data;

    private OnRecyclerViewItemClickListener onItemClickListener;

    public ProductScoreAdapter(List<ReadDetailsProductBean.DataBean> data) {
        this.data = data;
    }

    @Override
    public ProductScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建视图，创建ViewHolder
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_product_score_xrl_item, parent, false);
        ProductScoreViewHolder holder = new ProductScoreViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ProductScoreViewHolder holder, int position) {
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(position);
        holder.product_name_tv.setText(data.get(position).getName());
        // getReadsum() is concatenated as text and getSum() is converted with String.valueOf;
        // readsum "5" and sum 12 give "已阅：5/12".
        holder.product_progress_tv.setText("已阅：".concat(data.get(position).getReadsum().concat("/").concat(String.valueOf(data.get(position).getSum()))));
        // Shows the line under the last row only; set on every bind because holders are recycled.
        if ((data.size() - 1) == position) {
            holder.line_view.setVisibility(View.VISIBLE);
        } else {
            holder.line_view.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View v) {
        // If no listener has been set, the tap is ignored.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /** 为RecyclerView添加条目点击监听回调的对象的方法 */
    public OnRecyclerViewItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 自己写的RecyclerView的回调接口：
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
