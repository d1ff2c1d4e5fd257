// Stand-in for the ad SDK's mq: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.w.b.hc;

public class mq implements java.util.Map {
    public boolean isEmpty() { return false; }
    public boolean containsKey(java.lang.Object p0) { return false; }
    public boolean containsValue(java.lang.Object p0) { return false; }
    public java.lang.Object get(java.lang.Object p0) { return null; }
    public java.lang.Object put(java.lang.Object p0, java.lang.Object p1) { return null; }
    public java.lang.Object remove(java.lang.Object p0) { return null; }
    public void putAll(java.util.Map p0) {}
    public void clear() {}
    public java.util.Set keySet() { return null; }
    public java.util.Collection values() { return null; }
    public java.util.Set entrySet() { return null; }
    public java.lang.String b() { return null; }
    public static org.json.JSONObject b(long p0) { return null; }
    public double c() { return 0; }
    public int d() { return 0; }
    public static com.bytedance.sdk.component.hc.d.cb d(int p0, int p1) { return null; }
    public static com.bytedance.sdk.component.hc.d.cb d(long p0) { return null; }
    public static com.bytedance.sdk.component.hc.d.cb d(long p0, int p1, int p2) { return null; }
    public int hc() { return 0; }
    public static com.bytedance.sdk.component.hc.d.cb hc(long p0) { return null; }
    public int size() { return 0; }
    public boolean u() { return false; }
}
