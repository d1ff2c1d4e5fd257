// Stand-in for the ad SDK's b: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.w.b.hc;

public class b {
    public java.lang.Object an() { return null; }
    public java.lang.Object b() { return null; }
    public java.lang.Object c() { return null; }
    public java.lang.CharSequence d() { return null; }
    public java.lang.Object gb() { return null; }
    public java.lang.Object h() { return null; }
    public java.lang.Object hc() { return null; }
    public java.lang.Object tt() { return null; }
    public java.lang.CharSequence u() { return null; }
}
