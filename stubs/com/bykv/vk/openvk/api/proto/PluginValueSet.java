// Stand-in for the video cache's PluginValueSet: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.api.proto;

public interface PluginValueSet {
    default java.lang.Object an() { return null; }
    default java.lang.Object arrayValue(int p0, java.lang.Class p1) { return null; }
    default com.bytedance.sdk.component.tt.hc.b b() { return null; }
    default boolean booleanValue(int p0) { return false; }
    default java.lang.Object booleanValue(int p0, boolean p1) { return null; }
    default java.lang.Object containsKey(int p0) { return null; }
    default double doubleValue(int p0) { return 0; }
    default java.lang.Object floatValue(int p0) { return null; }
    default java.lang.Object floatValue(int p0, float p1) { return null; }
    default com.bytedance.sdk.component.tt.hc.u hc() { return null; }
    default int intValue(int p0) { return 0; }
    default int intValue(int p0, int p1) { return 0; }
    default com.bytedance.sdk.openadsdk.w.b.hc.mq isEmpty() { return null; }
    default java.lang.Object keys() { return null; }
    default java.lang.Object longValue(int p0) { return null; }
    default java.lang.Object longValue(int p0, long p1) { return null; }
    default <T> T objectValue(int p0, java.lang.Class<T> p1) { return null; }
    default java.lang.Object remove(int p0) { return null; }
    default java.lang.Object size() { return null; }
    default java.lang.Object sparseArray() { return null; }
    default java.lang.String stringValue(int p0) { return null; }
    default java.lang.String stringValue(int p0, java.lang.Object p1) { return null; }
    default java.lang.Object stringValue(int p0, java.lang.String p1) { return null; }
}
