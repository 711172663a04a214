/*
 * Passes the network check straight to NetWorksUtil.isNetworkAvailable and returns its answer.
 */
package com.jalnonor.charitypharmacy.net.okhttp.utils;

import android.content.Context;

import com.jalnonor.charitypharmacy.utils.NetWorksUtil;

/**
 * 登录界面用的网络判断，交给 NetWorksUtil
 */
public class NetWorksUtils {

    public static boolean isNetworkAvailable(Context context) {
        return NetWorksUtil.isNetworkAvailable(context);
    }
}
