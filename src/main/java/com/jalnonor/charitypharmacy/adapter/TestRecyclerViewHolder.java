/*
 * Holds one test row: a container LinearLayout, name and type text views, and a ListView of
 * choices. It is public, unlike the other holders in this package, so code outside the package can
 * use it.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnonor.charitypharmacy.R;

public class TestRecyclerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.test_xrv_item_ll)
    LinearLayout test_xrv_item_ll;
    @BindView(R.id.test_name)
    TextView test_name;
    @BindView(R.id.test_type)
    TextView test_type;
    @BindView(R.id.test_selector)
    ListView test_selector;
    public TestRecyclerViewHolder(View itemView) {
        super(itemView);
        // Fills the four annotated fields from itemView by their ids when the holder is created.
        ButterKnife.bind(this, itemView);
    }
}
