// Stand-in for the ad mediation SDK's hc: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.an.hc;

public class hc {
    public java.lang.CharSequence d() { return null; }
}
