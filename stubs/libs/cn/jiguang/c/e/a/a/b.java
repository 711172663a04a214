// Stand-in for the JPush SDK's internal cn.jiguang.c.e.a.a.b, only as cn.jiguang.c.d.m references it; does nothing.
package cn.jiguang.c.e.a.a;

public class b {

    public static byte[] a(byte[] data, int flag) {
        return null;
    }
}
