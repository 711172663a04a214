/*
 * Shows one row per DataBean with its name and a progress text of "read/total", reusing
 * ProductScoreViewHolder and the product-score row layout. As in the other adapters, the bound
 * position is stored as the row's tag and the adapter forwards clicks to an optional listener.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.beans.ReadDetailsActionBean;

import java.util.List;

public class ActionScoreAdapter extends RecyclerView.Adapter<ProductScoreViewHolder> implements View.OnClickListener {

    private OnRecyclerViewItemClickListener onItemClickListener;
    private List<ReadDetailsActionBean.DataBean> data;

    public ActionScoreAdapter(List<ReadDetailsActionBean.DataBean> data) {
        this.data = data;
    }

    @Override
    public ProductScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_product_score_xrl_item, parent, false);
        ProductScoreViewHolder holder = new ProductScoreViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ProductScoreViewHolder holder, int position) {
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(position);

        holder.product_name_tv.setText(data.get(position).getName());
        // Builds "readsum/sum"; for example, readsum "3" and sum 10 give "3/10". getReadsum must
        // be non-null, because concat is called on it and concat with a null argument also throws.
        holder.product_progress_tv.setText(""
                .concat(data.get(position).getReadsum()
                .concat("/")
                .concat(String.valueOf(data.get(position).getSum()))));
        // Only the last row shows the line view; with 4 items, only position 3 does.
        if(data.size()-1 == position){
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
        if (onItemClickListener != null) {
            // The tag is the Integer position stored when the row was bound.
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public OnRecyclerViewItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }


}
