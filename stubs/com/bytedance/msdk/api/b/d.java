// Stand-in for the ad mediation SDK's d: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.b;

public class d {
    public java.lang.String b() { return null; }
    public java.util.Map<java.lang.String, java.lang.Object> c() { return null; }
    public boolean d() { return false; }
    public float hc() { return 0; }
}
