// Stand-in for the ad mediation SDK's d_2: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.storage;

public class d_2 {
    public java.lang.Object b() { return null; }
}
