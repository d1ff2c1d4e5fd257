// Stand-in for the ad mediation SDK's u: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.c.d.hc.gb;

public class u {
    public java.lang.CharSequence d() { return null; }
}
