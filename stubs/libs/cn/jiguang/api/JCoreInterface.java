// Stand-in for the JCore SDK's cn.jiguang.api.JCoreInterface, only as cn.jiguang.c.d.m references it; does nothing.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {

    public static boolean init(Context context, boolean flag) {
        return false;
    }
}
