/*
 * Holds the views of one action-center row; ButterKnife fills the @BindView fields in the
 * constructor by looking each id up in itemView.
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

class ActionCenterViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.action_center_item_overall_ll)
    LinearLayout action_center_item_overall_ll;//整体item布局
    @BindView(R.id.action_center_item_ll)
    LinearLayout action_center_item_ll;//整体
    @BindView(R.id.action_center_item_iv)
    ImageView action_center_item_iv;//图片
    @BindView(R.id.action_center_item_tv)
    TextView action_center_item_tv;//活动名称
    @BindView(R.id.action_center_item_date_tv)
    TextView action_center_item_date_tv;//创建时间
    @BindView(R.id.action_center_item_passmark_tv)
    TextView action_center_item_passmark_tv;//已过期标识
    @BindView(R.id.action_center_item_read_mark_iv)
    ImageView action_center_item_read_mark_iv;//是否已读标识
    public ActionCenterViewHolder(View itemView) {
        super(itemView);
        // bind must run before onBindViewHolder uses any of the fields, or they are still null.
        ButterKnife.bind(this, itemView);
    }
}
