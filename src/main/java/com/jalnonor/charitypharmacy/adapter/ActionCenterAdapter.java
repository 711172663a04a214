/*
 * Shows a list of action-center entries in a RecyclerView, with one inflated row per DataBean.
 * When a row is bound, its position is stored as the row view's tag and the adapter itself becomes
 * the row's click listener. A click reads that tag and passes the view and position to the
 * listener that was registered, if there is one. The adapter reads the list it was given and never
 * changes it.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.beans.ActionListDataBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class ActionCenterAdapter extends RecyclerView.Adapter<ActionCenterViewHolder> implements View.OnClickListener {

    private OnRecyclerViewItemClickListener onItemClickListener;
    private final List<ActionListDataBean.DataBean> dataList;
    private Activity activity;

    public ActionCenterAdapter(FragmentActivity activity, List<ActionListDataBean.DataBean> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    @Override
    public ActionCenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_action_center_item, parent, false);
        ActionCenterViewHolder viewHolder = new ActionCenterViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ActionCenterViewHolder holder, int position) {
        // One adapter instance serves as the listener for every row; the tag set next is what
        // tells rows apart in onClick.
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(position);

        // Glide loads the cover URL through the Activity's lifecycle, keeps it in the memory cache
        // and caches all versions on disk.
        Glide.with(activity).load(dataList.get(position).getActivity_cover()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.action_center_item_iv);
        holder.action_center_item_tv.setText(dataList.get(position).getActivity_name());
        holder.action_center_item_date_tv.setText(dataList.get(position).getCreatdate());
        // "0" shows the unread mark and "1" hides it. Any other value, null included, leaves the
        // mark as the recycled row last had it.
        if ("0".equals(dataList.get(position).getIs_read())) {
            holder.action_center_item_read_mark_iv.setVisibility(View.VISIBLE);
        } else if ("1".equals(dataList.get(position).getIs_read())) {
            holder.action_center_item_read_mark_iv.setVisibility(View.GONE);
        }
        // The expired label is hidden on every row, whatever the data says.
        holder.action_center_item_passmark_tv.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The tag holds the Integer set in onBindViewHolder, so the value can differ from the
            // current position if the list changed after binding.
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
