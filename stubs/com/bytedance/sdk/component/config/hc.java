// Stand-in for the ad SDK's hc: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.config;

public interface hc {
    default java.lang.String[] an() { return null; }
    static java.lang.String b() { return null; }
    static int c() { return 0; }
    static int d() { return 0; }
    static android.location.Address d(android.content.Context p0) { return null; }
    static java.lang.String d(android.content.Context p0, java.lang.String p1, java.lang.String p2) { return null; }
    static void d(android.content.Context p0, java.util.Map<java.lang.String, ?> p1) {}
    default android.content.Context getContext() { return null; }
    static java.lang.String hc() { return null; }
    default java.lang.String u() { return null; }
}
