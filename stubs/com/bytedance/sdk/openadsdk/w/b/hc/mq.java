// Stand-in for the ad SDK's item info of a network's ad (obfuscated name): a name, index, count, price and whether it is available, as a network's ad answers it (b.d.h.n()); plain values otherwise.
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
    public double c() { return 0; }
    public int d() { return 0; }
    public int hc() { return 0; }
    public int size() { return 0; }
    public boolean u() { return false; }
}
