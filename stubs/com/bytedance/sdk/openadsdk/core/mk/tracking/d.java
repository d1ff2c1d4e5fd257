// Stand-in for the ad SDK's d: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.mk.tracking;

public interface d {
    static void b(long p0, long p1, java.lang.String p2, java.lang.String p3) {}
    static void d() {}
    static void d(java.lang.String p0, java.lang.String p1) {}
    static void d(long p0, java.lang.String p1, java.lang.String p2) {}
    static void d(long p0, long p1, java.lang.String p2, java.lang.String p3) {}
    static void hc(long p0, long p1, java.lang.String p2, java.lang.String p3) {}
}
