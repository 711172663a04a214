/*
 * Pages through a fixed list of image views and loads each page's image with Glide when the pager
 * builds that page. The two lists run in parallel: page i shows view i, filled from bean i.
 * productImageBeanList must therefore be at least as long as viewList, or get(position) throws.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalnonor.charitypharmacy.beans.ProductImageBean;

import java.util.ArrayList;

/**
 * 图片预览：每页一个 PhotoView，显示时用 Glide 加载对应图片
 */
public class ProductImagePreviewAdapter extends PagerAdapter {

    private ArrayList<View> viewList;
    private ArrayList<ProductImageBean> productImageBeanList;
    private Context context;

    public ProductImagePreviewAdapter(ArrayList<View> viewList, ArrayList<ProductImageBean> productImageBeanList, Context context) {
        this.viewList = viewList;
        this.productImageBeanList = productImageBeanList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The page count comes from viewList alone; the bean list is not checked here.
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);
        // The view is attached first, and Glide reloads the path each time the page is rebuilt.
        container.addView(view);
        // PhotoView 不要动画
        Glide.with(context)
                .load(productImageBeanList.get(position).getImagePath())
                .dontAnimate()
                .into((ImageView) view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in viewList and is reused when the page comes back.
        container.removeView((View) object);
    }
}
