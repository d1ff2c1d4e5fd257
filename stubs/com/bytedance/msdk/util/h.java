// Stand-in for the ad mediation SDK's h: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.util;

public class h {
    public java.lang.Object d(android.content.Context p0, float p1) { return null; }
}
