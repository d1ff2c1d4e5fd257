// Stand-in for the ad mediation SDK's h: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.c.d.hc.gb;

public class h {
    public java.lang.Integer d() { return null; }
}
