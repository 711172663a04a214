// Stand-in for the JPush SDK's internal cn.jiguang.c.a_2, only as cn.jiguang.c.d.m references it; holds nothing.
package cn.jiguang.c;

public class a_2 {

    public static String f;
}
