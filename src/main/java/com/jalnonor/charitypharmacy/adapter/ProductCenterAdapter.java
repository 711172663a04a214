/*
 * Fills product rows in the same fragment_action_center_item layout that the file list uses, held
 * here by ProductCenterViewHolder. Each bind loads the product cover with Glide and sets the name
 * and creation date. It also toggles the unread marker from is_read and turns is_test into a
 * colored status label. Clicks on any row reach this adapter's onClick, which forwards the
 * position saved in the row's tag to the listener set through setOnItemClickListener.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.beans.ProductListDataBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class ProductCenterAdapter extends RecyclerView.Adapter<ProductCenterViewHolder> implements View.OnClickListener {

    private List<ProductListDataBean.DataBean> data;

    /**
     * Any Context is accepted; it is passed only to Glide.with.
     */
    private Context activity;

    private OnRecyclerViewItemClickListener onItemClickListener;

    public ProductCenterAdapter(Context activity, List<ProductListDataBean.DataBean> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public ProductCenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_action_center_item, parent, false);
        ProductCenterViewHolder holder = new ProductCenterViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ProductCenterViewHolder holder, int position) {
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(position);
        // Same Glide setup as the file list: the memory cache stays on and nothing is written to
        // disk, so a cover missing from memory is loaded again.
        Glide.with(activity).load(data.get(position).getProduct_cover()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.action_center_item_iv);
        holder.action_center_item_tv.setText(data.get(position).getName());
        holder.action_center_item_date_tv.setText(data.get(position).getCreatdate());


        // Only "0" and "1" change the marker; other values, including null, leave its visibility
        // unchanged.
        if ("0".equals(data.get(position).getIs_read())) {
            holder.action_center_item_read_mark_iv.setVisibility(View.VISIBLE);
        } else if ("1".equals(data.get(position).getIs_read())) {
            holder.action_center_item_read_mark_iv.setVisibility(View.GONE);
        }

        //"is_test":0-未测试,1-未及格,2-已及格
        if (data.get(position).getIs_test() == 0) {
            //显示“未测试”标记,显示红色
            holder.action_center_item_passmark_tv.setText("未测试");
            holder.action_center_item_passmark_tv.setTextColor(Color.rgb(195, 57, 63));
        } else if (data.get(position).getIs_test() == 1) {
            //显示“未及格”标记,显示橙色
            holder.action_center_item_passmark_tv.setText("未及格");
            holder.action_center_item_passmark_tv.setTextColor(Color.rgb(241, 126, 57));
        } else if (data.get(position).getIs_test() == 2) {
            //显示“已及格”标记 gray,显示灰色
            holder.action_center_item_passmark_tv.setText("已及格");
            holder.action_center_item_passmark_tv.setTextColor(Color.rgb(214, 214, 214));
        } else if (data.get(position).getIs_test() == 3) {
            //不显示标记
            holder.action_center_item_passmark_tv.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override


    public void onClick(View v) {
        // The position comes from the tag set in onBindViewHolder; with no listener set, the tap
        // is dropped.
        if (onItemClickListener != null) {
            //使用getTag方法获取数据
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }

    }

    /** 为RecyclerView添加条目点击监听回调的对象的方法 */
    public ProductCenterAdapter.OnRecyclerViewItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(ProductCenterAdapter.OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 自己写的RecyclerView的回调接口：
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
