// Stand-in for the ad mediation SDK's c: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.d.d;

public interface c {
    default int an() { return 0; }
    default Object applyFunction(int p0, com.bykv.vk.openvk.api.proto.PluginValueSet p1, java.lang.Class<Object> p2) { return null; }
    default java.lang.String b() { return null; }
    default void c() {}
    default java.lang.String d() { return null; }
    default java.lang.String d(android.content.Context p0, java.util.Map<java.lang.String, java.lang.Object> p1) { return null; }
    default void d(android.content.Context p0, java.util.Map<java.lang.String, java.lang.Object> p1, com.bytedance.msdk.d.d.b p2) {}
    default int d(com.bytedance.msdk.api.c.b p0) { return 0; }
    default void d(com.bytedance.msdk.api.common.k p0, android.util.SparseArray<java.lang.Object> p1) {}
    default void d(java.util.Map<java.lang.String, java.lang.Object> p0) {}
    default void h() {}
    default java.lang.String hc() { return null; }
    default java.util.Map<java.lang.String, java.lang.Object> hc(android.content.Context p0, java.util.Map<java.lang.String, java.lang.Object> p1) { return null; }
    default long u() { return 0; }
}
