/*
 * Holds the name, level and phone text views of one read-record row. Binding in the constructor
 * sets them before any bind call.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnonor.charitypharmacy.R;

class StaffReadDataShowViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.read_staff_name)
    TextView read_staff_name;
    @BindView(R.id.read_staff_grade)
    TextView read_staff_grade;
    @BindView(R.id.read_staff_phone)
    TextView read_staff_phone;
    public StaffReadDataShowViewHolder(View itemView) {
        super(itemView);
        // Resolves each annotated field from itemView by its id; package-private fields let the
        // binder in this package assign them.
        ButterKnife.bind(this, itemView);
    }
}
