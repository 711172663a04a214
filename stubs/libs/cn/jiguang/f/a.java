// Stand-in for the JPush SDK's internal cn.jiguang.f.a, only as cn.jiguang.c.d.m references it; does nothing.
package cn.jiguang.f;

import android.content.Context;

public class a {

    public static boolean t(Context context) {
        return false;
    }
}
