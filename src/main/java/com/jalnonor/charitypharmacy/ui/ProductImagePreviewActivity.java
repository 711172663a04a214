/*
 * Shows product images full-screen in a ViewPager, starting at the page given by the position
 * extra. prepareData builds one black PhotoView per entry of the productImageBeanList extra and
 * hands the views and beans together to ProductImagePreviewAdapter; tapping a photo finishes the
 * activity.
 */
package com.jalnonor.charitypharmacy.ui;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.adapter.ProductImagePreviewAdapter;
import com.jalnonor.charitypharmacy.beans.ProductImageBean;
import com.jalnonor.charitypharmacy.utils.newUtils.UIManager;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ProductImagePreviewActivity extends BaseUI {
    @BindView(R.id.product_image_preview_vp)
    ViewPager product_image_preview_vp;
    /**
     * Filled by initViewList, one view per image in list order, then handed to the adapter.
     */
    private ArrayList<View> viewList = new ArrayList<>();

    @Override
    protected void onCreate() {
        super.onCreate();
        setContentView(R.layout.activity_product_image_preview);
    }

    @Override
    protected void back() {

    }

    @Override
    protected void exit() {
        UIManager.getInstance().popActivity(getClass());
    }

    @Override
    protected void setControlBasis() {

    }

    @Override
    protected void prepareData() {
        ArrayList<ProductImageBean> productImageBeanList = getIntent().getParcelableArrayListExtra("productImageBeanList");
        // Defaults to the first page when no position is passed; setCurrentItem runs after
        // setAdapter so that page exists.
        int position = getIntent().getIntExtra("position", 0);
        // The index is unused; the loop only makes viewList as long as the image list.
        for (int i = 0; i < productImageBeanList.size(); i++) {
            initViewList();
        }
        product_image_preview_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ProductImagePreviewAdapter adapter = new ProductImagePreviewAdapter(viewList, productImageBeanList, getApplication());
        product_image_preview_vp.setAdapter(adapter);
        // Gap between pages is the dm001 dimension in pixels.
        product_image_preview_vp.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dm001));
        product_image_preview_vp.setCurrentItem(position);
    }

    private void initViewList() {
        PhotoView photoView = new PhotoView(this);
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Tapping the photo closes with finish() directly, not through UIManager as exit()
                // does.
                finish();//关闭当前Activity
            }
        });
        photoView.setBackgroundColor(Color.BLACK);
        // WRAP_CONTENT in both directions on a black background.
        photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewList.add(photoView);
    }

    @Override
    public void onLoadOver() {

    }
}
