// Stand-in for the ad SDK's c: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.b.d;

public class c {
    public java.lang.Object tt;
    public java.lang.String ai() { return null; }
    public java.lang.Integer an() { return null; }
    public static Object d(int p0, com.bykv.vk.openvk.api.proto.PluginValueSet p1, java.lang.Class<Object> p2) { return null; }
    public java.lang.Object kb() { return null; }
    public java.lang.Object nr() { return null; }
}
