// Stand-in for the JPush SDK's internal cn.jiguang.c.d.b, only as cn.jiguang.c.d.m references it; does nothing.
package cn.jiguang.c.d;

import android.content.Context;
import android.os.Bundle;

public class b {

    public static void a() {
    }

    public static void a(Context context, String target, long rid, Bundle extras, Object value) {
    }
}
