// Stand-in for the JPush SDK's internal logger cn.jiguang.d.d, only as cn.jiguang.c.d.m references it; does nothing.
package cn.jiguang.d;

public class d {

    public static void c(String tag, String msg) {
    }

    public static void g(String tag, String msg) {
    }

    public static void h(String tag, String msg) {
    }
}
