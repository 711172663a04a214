/*
 * Backs a grid of picked images for feedback, with an extra "add" tile after the images until the
 * cap is reached. getView reuses recycled rows through a ViewHolder kept in the view's tag. It
 * shows the add tile at the position equal to the list size, and shows a decoded image with a
 * delete button at every other position. Pressing delete removes the image file from disk and its
 * entry from the shared list, then refreshes the grid, so the list passed in is changed in place.
 */
package com.jalnonor.charitypharmacy.adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.beans.ProductImageBean;

import java.io.File;
import java.util.ArrayList;

public class FeedbackQuestionAdapter extends BaseAdapter {

    /**
     * 选择图片上限
     */
    private int maxNumber = 5;
    private Activity activity;
    private ArrayList<ProductImageBean> productImageBeanList;

    public FeedbackQuestionAdapter(Activity activity, ArrayList<ProductImageBean> productImageBeanList) {
        this.activity = activity;
        this.productImageBeanList = productImageBeanList;
    }

    //因为加号也算是一个item,所以总的count等于集合值+1,但最大不能超过最大值maxNumber
    @Override
    public int getCount() {
        // With a cap of 5: 2 images give 3 tiles, 4 give 5, and 5 or more give exactly 5, with no
        // add tile.
        return productImageBeanList.size() >= maxNumber ? maxNumber : productImageBeanList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return productImageBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // in its tag is reused.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.feedback_question_item, null);
            holder = new ViewHolder();
            holder.product_image = (ImageView) convertView.findViewById(R.id.product_image);
            holder.product_delete_image = (ImageView) convertView.findViewById(R.id.product_delete_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //主要就是position和集合 以及最大值的处理
        if (position == productImageBeanList.size()) {
            //设置加号图片//
            holder.product_image.setImageBitmap(BitmapFactory.decodeResource(convertView.getResources(), R.mipmap.tianjiazaopian));
            holder.product_delete_image.setVisibility(View.GONE);
            if (position >= maxNumber) {
                holder.product_image.setVisibility(View.GONE);
            }
        } else {
            File file = new File(productImageBeanList.get(position).getImagePath());
            Uri uri = Uri.fromFile(file);
            // Decodes the whole file at full size on the calling thread, by way of a file Uri's
            // path.
            holder.product_image.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
            holder.product_delete_image.setVisibility(View.VISIBLE);
        }
        // The listener captures this call's final position, so each rebind replaces it with the
        // row's current position.
        holder.product_delete_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = new File(productImageBeanList.get(position).getImagePath());

                // The file is removed from storage before its entry is removed, so the path is
                // read while the entry still exists.
                file.delete();//删除存储路径上的照片//

                productImageBeanList.remove(position);//把图片的路径从集合中移除//

                // Refreshing recounts the tiles, so removing one of 5 images brings back the add
                // tile.
                notifyDataSetChanged();//刷新列表//

            }
        });

        return convertView;
    }

    /**
     * The new cap is used the next time the adapter counts its tiles, for example after
     * notifyDataSetChanged.
     */
    public void setPhotoNumbers(int maxNum) {
        this.maxNumber = maxNum;
    }

    class ViewHolder {
        private ImageView product_image;
        private ImageView product_delete_image;
    }

}
