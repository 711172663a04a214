/*
 * Holds the four text views of a staff score row. Binding in the constructor fills them before the
 * adapter writes text into them.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnonor.charitypharmacy.R;

class StaffScoreViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.staff_name_tv)
    TextView staff_name_tv;//员工姓名
    @BindView(R.id.staff_grade_tv)
    TextView staff_grade_tv;//职位等级
    @BindView(R.id.staff_phone_tv)
    TextView staff_phone_tv;//员工电话
    @BindView(R.id.staff_progress_tv)
    TextView staff_progress_tv;//综合分
    public StaffScoreViewHolder(View itemView) {
        super(itemView);
        // Each annotated field is looked up by its id in itemView; the fields stay package-private
        // so the binder in this package can assign them.
        ButterKnife.bind(this, itemView);
    }
}
