// Stand-in for the ad mediation SDK's c: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.c.d.hc.gb;

public class c {
    public java.lang.CharSequence d(android.app.Activity p0) { return null; }
}
