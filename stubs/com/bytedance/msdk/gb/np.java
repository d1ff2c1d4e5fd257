// Stand-in for the ad mediation SDK's np: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.gb;

public class np {
    public java.lang.String hc() { return null; }
}
