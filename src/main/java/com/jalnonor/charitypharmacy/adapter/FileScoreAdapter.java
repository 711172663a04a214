/*
 * Lists reading-progress rows built from a list of ReadDetailsFileBean.DataBean, one row per
 * entry. Each row uses the activity_product_score_xrl_item layout through ProductScoreViewHolder
 * and shows a name and an "已阅：read/total" line. The adapter registers itself as the click listener
 * of every row and stores the row's position in the view tag. Its onClick then reads that position
 * back and passes it to whatever OnRecyclerViewItemClickListener was set.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.beans.ReadDetailsFileBean;

import java.util.List;

public class FileScoreAdapter extends RecyclerView.Adapter<ProductScoreViewHolder> implements View.OnClickListener {

    /**
     * Holds the caller's list itself, not a copy; getItemCount and every bind read it, so its size
     * is the row count.
     */
    private List<ReadDetailsFileBean.DataBean> data;

    private OnRecyclerViewItemClickListener onItemClickListener;

    public FileScoreAdapter(List<ReadDetailsFileBean.DataBean> data) {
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
        // getReadsum() is already text and is joined as is, while getSum() goes through
        // String.valueOf; readsum "3" with sum 10 reads "已阅：3/10".
        holder.product_progress_tv.setText("已阅：".concat(data.get(position).getReadsum().concat("/").concat(String.valueOf(data.get(position).getSum()))));
        // Only the last row shows line_view; set on every bind because holders are recycled.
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
        // With no listener set, row taps are ignored.
        if (onItemClickListener != null) {
            // The tag is the position stored at this row's last bind, unboxed from Integer.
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
