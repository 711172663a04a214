/*
 * Single-method callback invoked once data loading has finished.
 */
package com.jalnonor.charitypharmacy.utils.newUtils;

/**
 * 加载数据完成的回调
 */
public interface OnLoadOver {

    void onLoadOver();

}
