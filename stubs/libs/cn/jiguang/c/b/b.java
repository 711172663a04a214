// Stand-in for the JPush SDK's internal cn.jiguang.c.b.b, only as cn.jiguang.c.d.m references it; does nothing.
package cn.jiguang.c.b;

import android.content.Context;

public class b {

    public static int a_4;

    public static String b(Context context) {
        return null;
    }

    public static boolean c() {
        return false;
    }
}
