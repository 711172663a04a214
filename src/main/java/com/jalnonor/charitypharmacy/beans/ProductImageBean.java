/*
 * Wraps one image path string so that lists of images can travel between components as
 * Parcelables. The parcel constructor reads exactly what writeToParcel writes, one string. Any new
 * field must be written and read in the same order in both places.
 */
package com.jalnonor.charitypharmacy.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片（本地路径或网址），可放进 Intent 传给图片预览
 */
public class ProductImageBean implements Parcelable {

    private String imagePath;

    public ProductImageBean() {
    }

    protected ProductImageBean(Parcel in) {
        imagePath = in.readString();
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imagePath);
    }

    /**
     * Required by the Parcelable contract; Android uses it to rebuild beans and arrays of beans
     * from a parcel.
     */
    public static final Creator<ProductImageBean> CREATOR = new Creator<ProductImageBean>() {
        @Override
        public ProductImageBean createFromParcel(Parcel in) {
            return new ProductImageBean(in);
        }

        @Override
        public ProductImageBean[] newArray(int size) {
            return new ProductImageBean[size];
        }
    };

}
