// Stand-in for the ad mediation SDK's d_2: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.h;

public class d_2 {
    public static java.lang.CharSequence d() { return null; }
}
