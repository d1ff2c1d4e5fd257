// Stand-in for the ad mediation SDK's c_2: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.gb;

public class c_2 {
    public long d(android.content.Context p0, android.content.Intent p1, java.lang.Object p2) { return 0; }
}
