/*
 * Shows the answer options of one quiz question as rows that pair a radio button with either text
 * or an image, and records which options are picked. Picks are kept as option positions in
 * selectDataList. A row click publishes that list into the shared map under the question's testID,
 * or removes the key once the list is empty. For single-choice questions (selectType "1"), the
 * checked-change listener stores the newly checked position in index and refreshes the list, and
 * getView then checks only that row. Multi-choice rows are checked straight from list membership,
 * and image options open a preview screen when tapped.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.beans.ProductImageBean;
import com.jalnonor.charitypharmacy.beans.QuizDataBean;
import com.jalnonor.charitypharmacy.ui.ProductImagePreviewActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @description 测试答案适配器
 */
public class TestSelectorListViewAdapter extends BaseAdapter {

    private final FragmentActivity activity;
    /**
     * The context for inflation, resources and Glide comes from the static singleton, which is set
     * in MyApplication.onCreate.
     */
    private Application application = MyApplication.getInstance();
    private List<QuizDataBean.DataBean.TestBean.AnswerListBean> answerList;
    private String selectType;
    private String testID;
    /**
     * Position of the checked row for single-choice questions; -1 means none.
     */
    private int index = -1;
    /**
     * When a stored answer exists, the constructor replaces this with the very list held in the
     * map, so later edits to it also change the map's entry.
     */
    private ArrayList<Integer> selectDataList = new ArrayList<Integer>();
    /**
     * Map from question id to chosen positions, owned by the caller and shared with the adapters
     * of the other questions.
     */
    private Map<String, ArrayList<Integer>> integerArrayListMap;

    public TestSelectorListViewAdapter(FragmentActivity activity, List<QuizDataBean.DataBean.TestBean.AnswerListBean> answer_list, String selectType, String testID, Map<String, ArrayList<Integer>> integerArrayListMap) {
        this.activity = activity;
        this.answerList = answer_list;
        this.selectType = selectType;
        this.testID = testID;
        this.integerArrayListMap = integerArrayListMap;
        // A question bound again starts from the answer already stored for it.
        if (integerArrayListMap.containsKey(testID)) {
            selectDataList = integerArrayListMap.get(testID);
            // The click handler in this class removes the key instead of storing an empty list, so
            // an entry it left has a first element to read.
            index = selectDataList.get(0);
        }
    }

    @Override
    public int getCount() {
        return answerList.size();
    }

    @Override
    public Object getItem(int position) {
        return answerList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A fresh list is built on each getView and holds at most this row's image, so the preview
        // receives only that one entry.
        final ArrayList<ProductImageBean> productImageBeanList = new ArrayList<>();
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(application, R.layout.activity_test_xrv_item_list_view_item, null);
            viewHolder.test_ll = (LinearLayout) convertView.findViewById(R.id.test_ll);
            viewHolder.test_rb = (RadioButton) convertView.findViewById(R.id.test_rb);
            viewHolder.test_name_tv = (TextView) convertView.findViewById(R.id.test_name_tv);
            viewHolder.test_content_iv = (ImageView) convertView.findViewById(R.id.test_content_iv);


            convertView.setTag(viewHolder); // 存放控件的容器
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A final copy, so the anonymous click listener can reach the row's views.
        final ViewHolder holder = viewHolder;
        // Listeners are set again on every getView, so on a recycled view they capture the current
        // position rather than an earlier one.
        viewHolder.test_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the row toggles the button by hand, so a single-choice row can be
                // unchecked again, which also forgets the remembered row; removal goes by Integer
                // value, not by index.
                if (holder.test_rb.isChecked()) {
                    holder.test_rb.setChecked(false);
                    index = -1;
                    if (selectDataList.contains(position)) {
                        selectDataList.remove(Integer.valueOf(position));
                    }
                } else {
                    holder.test_rb.setChecked(true);
                    selectDataList.add(position);
                }
                // For example, unchecking the only chosen option empties the list, so the
                // question's key leaves the map and the question counts as unanswered there.
                if (selectDataList.size() == 0) {
                    integerArrayListMap.remove(testID);
                } else {
                    integerArrayListMap.put(testID, selectDataList);
                }
            }
        });
        /**
         * 监听多选按钮的选中状态
         */
        viewHolder.test_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a change to checked updates index; unchecking leaves it to the row click
                // handler.
                if (isChecked) {
                    index = position;
                    // For single choice, refreshing re-runs getView on every visible row, so the
                    // row check logic below unchecks all rows but the new one.
                    if ("1".equals(selectType))
                        notifyDataSetChanged();
                }
            }
        });
        /**
         * 初始化多选按钮状态
         */
        if ("1".equals(selectType)) {
            // For example, with index 2, row 2 is checked and the list is reset to [2], while
            // every other row is unchecked, so a single-choice answer holds one position.
            if (index == position) {
                viewHolder.test_rb.setChecked(true);
                selectDataList.clear();
                selectDataList.add(position);
            } else
                viewHolder.test_rb.setChecked(false);
        } else
            viewHolder.test_rb.setChecked(selectDataList.contains(position));


        /**
         * 初始化文本选项数据
         */
        if ("0".equals(answerList.get(position).getType())) {
            viewHolder.test_content_iv.setVisibility(View.GONE);
            viewHolder.test_name_tv.setVisibility(View.VISIBLE);
            viewHolder.test_name_tv.setText(answerList.get(position).getAnswer());
        } else if ("1".equals(answerList.get(position).getType())) {
            viewHolder.test_name_tv.setVisibility(View.GONE);
            viewHolder.test_content_iv.setVisibility(View.VISIBLE);

            // The image address is the answer_image_address string resource followed by the answer
            // text; with DiskCacheStrategy.NONE Glide keeps no disk copy, while the memory cache
            // stays on.
            Glide.with(application).load(application.getString(R.string.answer_image_address).concat(answerList.get(position).getAnswer())).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).into(viewHolder.test_content_iv);
            ProductImageBean productImageBean = new ProductImageBean();
            productImageBean.setImagePath(application.getString(R.string.answer_image_address).concat(answerList.get(position).getAnswer()));
            productImageBeanList.add(productImageBean);
            viewHolder.test_content_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ProductImagePreviewActivity.class);
                    // The preview gets the row position and the one-entry image list built above.
                    intent.putExtra("position", position);
                    intent.putParcelableArrayListExtra("productImageBeanList", productImageBeanList);
                    activity.startActivity(intent);
                }
            });
        }
        // 控制select的高度
        viewHolder.test_name_tv.measure(0, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
        ViewGroup.LayoutParams layoutParamsOne = viewHolder.test_name_tv.getLayoutParams();
        layoutParamsOne.height = viewHolder.test_name_tv.getMeasuredHeight();

        // Answers of 19 to 36 characters get two lines of height and 37 or more get three. Image
        // answers keep the single measured height.
        if (answerList.get(position).getAnswer().length() > 18 && answerList.get(position).getAnswer().length() <= 36 && "0".equals(answerList.get(position).getType())) {
            // For example, a 25-character text answer gets twice the measured height.
            layoutParamsOne.height = viewHolder.test_name_tv.getMeasuredHeight() * 2;
        } else if (answerList.get(position).getAnswer().length() > 36 && "0".equals(answerList.get(position).getType())) {
            layoutParamsOne.height = viewHolder.test_name_tv.getMeasuredHeight() * 3;
        }

        viewHolder.test_name_tv.setLayoutParams(layoutParamsOne);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every row gets the dm030 top margin, and only the last row also gets the dm018 bottom
        // margin.
        layoutParams.topMargin = (int) application.getResources().getDimension(R.dimen.dm030);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        if (position == answerList.size() - 1) {
            layoutParams.bottomMargin = (int) application.getResources().getDimension(R.dimen.dm018);
        }
        viewHolder.test_ll.setLayoutParams(layoutParams);
        return convertView;
    }

    /**
     * Cached in the row view's tag, so a recycled row reuses its looked-up views instead of
     * calling findViewById again.
     */
    class ViewHolder {
        LinearLayout test_ll;      //item
        RadioButton test_rb;       // 单选或者多选
        TextView test_name_tv;     // 测试选项名称
        ImageView test_content_iv; //测试选项图片

    }
}
