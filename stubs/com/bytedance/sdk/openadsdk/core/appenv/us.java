// Stand-in for the ad SDK's us: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.appenv;

public class us<T0, T1> {
    public int d(java.lang.String p0, java.lang.Integer p1) { return 0; }
    public int d(java.lang.String p0, java.lang.Object p1) { return 0; }
    public int d(java.lang.String p0, java.lang.String p1) { return 0; }
    public void remove(java.lang.String p0) {}
}
