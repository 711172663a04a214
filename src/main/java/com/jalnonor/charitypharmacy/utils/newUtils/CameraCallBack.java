package com.jalnonor.charitypharmacy.utils.newUtils;

/**
 * Receives the image path once the camera finishes.
 */
public interface CameraCallBack {

    /**
     * Camera回调
     *
     * @param imagePath 图片路径
     */
    void onCameraCallBack(String imagePath);

}
