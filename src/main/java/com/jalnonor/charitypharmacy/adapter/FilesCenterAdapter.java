/*
 * Binds file-list entries to fragment_action_center_item rows through ActionCenterViewHolder. Each
 * bind loads the cover with Glide and shows the file name, its creation date and an unread marker.
 * Every row's click goes to this adapter, which reads the bound position back from the view tag
 * and hands it to the registered OnRecyclerViewItemClickListener. The pass mark label in the row
 * layout is hidden on each bind.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.beans.FilesListDataBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * 处理文件列表数据的适配器
 */
public class FilesCenterAdapter extends RecyclerView.Adapter<ActionCenterViewHolder> implements View.OnClickListener {

    /**
     * Used only as the Glide request context; it is the FragmentActivity given to the constructor.
     */
    private Activity activity;
    private final List<FilesListDataBean.DataBean> dataList;

    private OnRecyclerViewItemClickListener onItemClickListener;

    public FilesCenterAdapter(FragmentActivity activity, List<FilesListDataBean.DataBean> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    @Override
    public ActionCenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_action_center_item, parent, false);
        ActionCenterViewHolder holder = new ActionCenterViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ActionCenterViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(position);
        // skipMemoryCache(false) keeps Glide's memory cache in use while DiskCacheStrategy.NONE
        // stores nothing on disk, so a cover no longer in memory is fetched again from its source.
        Glide.with(activity).load(dataList.get(position).getFile_cover()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.action_center_item_iv);
        holder.action_center_item_tv.setText(dataList.get(position).getFile_name());
        holder.action_center_item_date_tv.setText(dataList.get(position).getCreatdate());

        // "0" shows the unread marker and "1" hides it; any other value, including null, leaves
        // the marker's visibility unchanged.
        if ("0".equals(dataList.get(position).getIs_read())) {
            holder.action_center_item_read_mark_iv.setVisibility(View.VISIBLE);
        } else if ("1".equals(dataList.get(position).getIs_read())) {
            holder.action_center_item_read_mark_iv.setVisibility(View.GONE);
        }

        //设置测试状态不显示出来
        holder.action_center_item_passmark_tv.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onClick(View v) {
        // Taps before setOnItemClickListener, or after it is given null, do nothing.
        if (onItemClickListener != null) {
            //使用getTag方法获取数据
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
