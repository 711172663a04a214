// Stand-in for the JPush SDK's internal cn.jiguang.service.Protocol, only as cn.jiguang.c.d.m references it; does nothing.
package cn.jiguang.service;

public class Protocol {

    public static void SendData(long rid, byte[] data, int code) {
    }
}
