// Stand-in for the ad mediation SDK's hc: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.c.d.hc.gb;

public class hc {
    public java.lang.Object b() { return null; }
    public java.lang.CharSequence d() { return null; }
    public java.lang.Object hc() { return null; }
}
