// Stand-in for the JPush SDK's internal cn.jiguang.c.f.d, only as cn.jiguang.c.d.m references it; runs nothing.
package cn.jiguang.c.f;

public class d {

    private static final d INSTANCE = new d();

    public static d a() {
        return INSTANCE;
    }

    public void a(Runnable runnable) {
    }
}
