/*
 * Binds quiz questions into RecyclerView rows, each showing a numbered title, a label with the
 * type and score, and a nested option list. The same answer map goes to every nested
 * TestSelectorListViewAdapter, keyed by question id, so picks survive row rebinding and the caller
 * can read them from its map. Row clicks come to this adapter's onClick, which reads the position
 * from the row's tag and passes it to an optional listener.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.beans.QuizDataBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @description 测试的XRecyclerView的适配器
 */
public class TestXRecyclerViewAdapter extends RecyclerView.Adapter<TestRecyclerViewHolder> implements View.OnClickListener {

    private FragmentActivity activity;
    private List<QuizDataBean.DataBean.TestBean> data;
    /**
     * The caller's map of question id to chosen option positions, handed unchanged to each nested
     * adapter.
     */
    private Map<String, ArrayList<Integer>> integerArrayListMap;
    private OnRecyclerViewItemClickListener onItemClickListener = null;

    public TestXRecyclerViewAdapter(FragmentActivity activity,
                                    List<QuizDataBean.DataBean.TestBean> data, Map<String, ArrayList<Integer>> integerArrayListMap) {
        this.activity = activity;
        this.data = data;
        this.integerArrayListMap = integerArrayListMap;
    }

    @Override
    public TestRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_test_xrv_item, parent, false);
        TestRecyclerViewHolder viewHolder = new TestRecyclerViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TestRecyclerViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(this);
        // The position is stored on the row so onClick can recover it without a lookup.
        holder.itemView.setTag(position);
        // The title reads as sort number, a dot and space, then the question name.
        holder.test_name.setText(data.get(position).getTest_sort().concat(". ").concat(data.get(position).getTest_name()));
        if ("1".equals(data.get(position).getTest_type())) {
            // For example, a score of "5" gives the label "（单选，5分）"; type "2" gives the
            // multiple-choice form.
            holder.test_type.setText("（单选，".concat(data.get(position).getScore()).concat("分）"));
        } else if ("2".equals(data.get(position).getTest_type())) {
            holder.test_type.setText("（多选，".concat(data.get(position).getScore()).concat("分）"));
        }

        // A new option adapter is built on every bind; it takes up the answer stored in the map,
        // so a rebound row shows it checked.
        TestSelectorListViewAdapter testSelectorListViewAdapter = new TestSelectorListViewAdapter(activity, data.get(position).getAnswer_list(), data.get(position).getTest_type(), data.get(position).getTid(), integerArrayListMap);
        holder.test_selector.setAdapter(testSelectorListViewAdapter);
        // 控制select的高度
        holder.test_selector.measure(0, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
        ViewGroup.LayoutParams layoutParams = holder.test_selector.getLayoutParams();
        layoutParams.height = holder.test_selector.getMeasuredHeight();
        holder.test_selector.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The last question gets the dm000 bottom margin and every other question gets dm018.
        if (position == data.size() - 1) {
            params.bottomMargin = (int) activity.getResources().getDimension(R.dimen.dm000);
        } else {
            params.bottomMargin = ((int) activity.getResources().getDimension(R.dimen.dm018));
        }
        holder.test_xrv_item_ll.setLayoutParams(params);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View v) {
        // With no listener set, row clicks do nothing.
        if (onItemClickListener != null) {
            //注意这里使用getTag方法获取位置
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * 创建一个回调接口
     */
    interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnRecyclerViewItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
