/*
 * Holds the views of one product row so ProductCenterAdapter can fill them without looking them up
 * on every bind. The constructor's ButterKnife.bind call assigns each @BindView field from
 * itemView by its id.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnonor.charitypharmacy.R;

/**
 * 产品中心条目ViewHolder
 */

class ProductCenterViewHolder extends RecyclerView.ViewHolder {
    /**
     * These fields are package-visible because ProductCenterViewHolder_ViewBinding, in this
     * package, assigns and clears them directly.
     */
    @BindView(R.id.action_center_item_overall_ll)
    LinearLayout action_center_item_overall_ll;
    @BindView(R.id.action_center_item_ll)
    LinearLayout action_center_item_ll;
    @BindView(R.id.action_center_item_iv)
    ImageView action_center_item_iv;
    @BindView(R.id.action_center_item_tv)
    TextView action_center_item_tv;
    @BindView(R.id.action_center_item_date_tv)
    TextView action_center_item_date_tv;
    @BindView(R.id.action_center_item_passmark_tv)
    TextView action_center_item_passmark_tv;
    @BindView(R.id.action_center_item_read_mark_iv)
    ImageView action_center_item_read_mark_iv;

    public ProductCenterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
