/*
 * Lists products with their test completion as a percentage, reusing the
 * activity_product_score_xrl_item layout and ProductScoreViewHolder from the reading-score lists.
 * Each bind writes the name, sets the progress color, computes test_feed over sum as a whole
 * percent and shows the divider only on the last row. Row clicks go through this adapter, which
 * passes the tag's position to the registered listener.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.beans.ProductScoreBean;

import java.util.List;

public class ProductTestScoreAdapter extends RecyclerView.Adapter<ProductScoreViewHolder> implements View.OnClickListener {

    private List<ProductScoreBean.DataBean> data;

    private OnRecyclerViewItemClickListener onItemClickListener;

    public ProductTestScoreAdapter(List<ProductScoreBean.DataBean> data) {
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
        // This adapter sets the progress color explicitly on each bind; the reading-score adapters
        // that share the holder leave the layout's own color.
        holder.product_progress_tv.setTextColor(Color.rgb(51, 51, 51));
        // Both values become doubles, so the ratio is not cut to zero by integer division. The int
        // cast then truncates the percent: test_feed 2 with sum 3 gives 66.66…, shown as
        // "完成进度：66%". A zero sum gives NaN for 0/0, shown as 0%. Any other value over zero gives
        // Infinity, which the cast turns into Integer.MAX_VALUE.
        holder.product_progress_tv.setText("完成进度：".concat(String.valueOf((int) ((Double.valueOf(data.get(position).getTest_feed()) / Double.valueOf(data.get(position).getSum())) * 100)).concat("%")));
        // Only the last row shows the divider; set on every bind because holders are recycled.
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
        // The position is read from the tag written at bind time; with no listener set, nothing
        // happens.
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
