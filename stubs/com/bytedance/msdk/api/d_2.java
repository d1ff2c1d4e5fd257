// Stand-in for the ad mediation SDK's d_2: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api;

public class d_2 {
    public java.lang.Object b;
    public java.lang.Object c;
    public boolean d;
    public d_2(java.lang.String p0) {}
    public d_2(int p0, java.lang.String p1) {}
    public d_2() {}
    public static java.lang.CharSequence d(int p0) { return null; }
}
