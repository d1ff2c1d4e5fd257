// Stand-in for the ad mediation SDK's tt: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.adinfo;

public class tt {
    public java.lang.Object d;
    public int hc;
    public java.lang.Object u;
}
