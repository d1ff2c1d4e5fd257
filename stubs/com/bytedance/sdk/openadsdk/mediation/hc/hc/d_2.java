// Stand-in for the ad SDK's d_2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.mediation.hc.hc;

public class d_2 {
    public java.lang.Object b() { return null; }
    public java.lang.CharSequence d() { return null; }
    public java.lang.Object de() { return null; }
    public java.lang.Object e() { return null; }
    public java.lang.Object hc() { return null; }
    public java.lang.Object he() { return null; }
    public java.lang.Object k() { return null; }
    public java.lang.String rf() { return null; }
    public java.lang.CharSequence u() { return null; }
    public java.lang.Object uo() { return null; }
    public java.lang.Object v() { return null; }
    public boolean w() { return false; }
    public int yo() { return 0; }
    public com.bytedance.sdk.openadsdk.mediation.hc.hc.hc_2 zw() { return null; }
}
