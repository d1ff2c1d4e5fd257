// Stand-in for the ad mediation SDK's d_2: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.c;

public class d_2 {
    public boolean b() { return false; }
    public java.lang.Object cb() { return null; }
    public java.lang.CharSequence d() { return null; }
}
