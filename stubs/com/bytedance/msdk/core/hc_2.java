// Stand-in for the ad mediation SDK's hc_2: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core;

public class hc_2 {
    public java.lang.Object getContext() { return null; }
    public java.lang.Object hc() { return null; }
}
