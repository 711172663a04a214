// Stand-in for the JPush SDK's internal cn.jiguang.c.b.g, only as cn.jiguang.c.d.m references it; holds 0.
package cn.jiguang.c.b;

import java.util.concurrent.atomic.AtomicLong;

public class g {

    public static AtomicLong a_4 = new AtomicLong();
}
