// Stand-in for the JPush SDK's internal cn.jiguang.c.b.e, only as cn.jiguang.c.d.m references it; does nothing.
package cn.jiguang.c.b;

import android.content.Context;
import android.os.Bundle;

public class e {

    private static final e INSTANCE = new e();

    public static e a() {
        return INSTANCE;
    }

    public static void a(byte[] data, String target, int code) {
    }

    public void a(Context context) {
    }

    public void a(Bundle extras) {
    }

    public void a(String target, Bundle extras) {
    }

    public void a(String target, Bundle extras, String value) {
    }

    public void b(Bundle extras) {
    }

    public Object b() {
        return null;
    }

    public void f() {
    }
}
