/*
 * A lazily created singleton that gives the path of a cache subdirectory and wraps
 * SharedPreferencesUtil with the application context, so callers need no Context to read or write
 * a string.
 */
package com.jalnonor.charitypharmacy.utils.newUtils;

import android.content.Context;

import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.utils.SharedPreferencesUtil;

import java.io.File;

/**
 * 缓存目录和本地保存
 */
public class MUtils {

    private static MUtils mUtils;

    private MUtils() {
    }

    public static MUtils getMUtils() {
        if (mUtils == null) {
            mUtils = new MUtils();
        }
        return mUtils;
    }

    /**
     * 缓存目录（网页缓存、图片），不存在时创建
     */
    public String getPath(Context context) {
        // A subdirectory named cache under Context.getCacheDir, whose contents the system may
        // delete when storage runs low.
        File dir = new File(context.getCacheDir(), "cache");
        if (!dir.exists()) {
            // mkdirs also creates any missing parent directories.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 没有保存过时返回 ""
     */
    public String getShared(String key) {
        return SharedPreferencesUtil.getString(MyApplication.getInstance(), key, "");
    }

    public void setShared(String key, String value) {
        // Stored through apply, so the value is written in the background.
        SharedPreferencesUtil.saveString(MyApplication.getInstance(), key, value);
    }
}
