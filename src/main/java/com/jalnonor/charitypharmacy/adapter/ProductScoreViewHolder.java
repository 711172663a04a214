/*
 * Holds the name, progress and divider views of one score row for the three score adapters in this
 * package. ButterKnife.bind fills the fields by id when the holder is built.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnonor.charitypharmacy.R;

/**
 * 产品阅读情况ViewHolder
 *
 */

class ProductScoreViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.product_name_tv) TextView product_name_tv;
    @BindView(R.id.product_progress_tv) TextView product_progress_tv;
    @BindView(R.id.line_view) View line_view;

    public ProductScoreViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
