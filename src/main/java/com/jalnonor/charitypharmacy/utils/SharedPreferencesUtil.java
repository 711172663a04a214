/*
 * Reads and writes strings in one private preferences file named config. Writes use apply, so they
 * are stored in the background and the call returns at once.
 */
package com.jalnonor.charitypharmacy.utils;

import android.content.Context;

/**
 * SharedPreferences 读写（登录凭证 c 等）
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "config";

    public static String getString(Context context, String key, String defValue) {
        // Returns defValue when the key has never been stored.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
