/*
 * Shows a read-only list of feedback images whose relative paths are passed to the constructor.
 * Each image's full address is the feedback_image_address string resource followed by the path.
 * The constructor also builds a parallel list of ProductImageBean entries with the same full
 * addresses, and tapping any image opens ProductImagePreviewActivity with that whole list and the
 * tapped position. getView reuses rows through a ViewHolder kept in the view's tag and always
 * hides the delete icon, so rows can be viewed but not removed here.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.beans.ProductImageBean;
import com.jalnonor.charitypharmacy.ui.ProductImagePreviewActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

/**
 * 问题反馈申请内容适配器
 */
public class ShowFeedbackContentAdapter extends BaseAdapter {
    //变量设置
    private ArrayList<ProductImageBean> productImageNetBeanList = new ArrayList<ProductImageBean>();
    /**
     * Relative paths drive getCount, getItem and the image loaded per row, while
     * productImageNetBeanList is filled from them only once in the constructor, so positions in
     * both lists match only while this list keeps its original contents.
     */
    private ArrayList<String> imagePathList;
    private Activity activity;

    public ShowFeedbackContentAdapter(Activity activity, ArrayList<String> imagePathList) {
        this.activity = activity;
        this.imagePathList = imagePathList;
        for (String path : imagePathList) {
            ProductImageBean productImageBean = new ProductImageBean();
            // Same joining as in getView, for example base address B and path "a.jpg" give the
            // bean path B + "a.jpg", so the preview opens the same file the row shows.
            productImageBean.setImagePath(activity.getString(R.string.feedback_image_address).concat(path));
            productImageNetBeanList.add(productImageBean);
        }
    }

    @Override
    public int getCount() {
        return imagePathList.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePathList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no row is being recycled, so the layout is inflated once and
        // its two image views are cached in a holder stored as the tag; recycled rows read that
        // holder back instead of searching the views again.
        if (null == convertView) {
            convertView = View.inflate(activity, R.layout.feedback_question_item, null);
            holder = new ViewHolder();
            holder.product_image = (ImageView) convertView.findViewById(R.id.product_image);
            holder.product_delete_image = (ImageView) convertView.findViewById(R.id.product_delete_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind, not only at inflation, because a recycled row must also end up with
        // the delete icon hidden.
        holder.product_delete_image.setVisibility(View.GONE);
        //加载商品图片
        Glide.with(activity)
                .load(activity.getString(R.string.feedback_image_address).concat(imagePathList.get(position)))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.product_image);
        //设置商品图片点击监听器
        holder.product_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProductImagePreviewActivity.class);
                intent.putExtra("position", position);
                intent.putParcelableArrayListExtra("productImageBeanList", productImageNetBeanList);
                activity.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        private ImageView product_image;
        private ImageView product_delete_image;
    }
}
