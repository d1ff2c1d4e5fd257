// Stand-in for the ad SDK's e: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.w.b.hc;

public class e {
    public long c() { return 0; }
    public java.lang.CharSequence d() { return null; }
    public double d(android.app.Activity p0) { return 0; }
    public double d(android.app.Activity p0, java.lang.Object p1, java.lang.String p2) { return 0; }
    public double d(com.bytedance.sdk.openadsdk.w.b.d.b p0) { return 0; }
    public java.lang.Object hc() { return null; }
}
