// Stand-in for the ad mediation SDK's b: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.c;

public class b {
    public long d(int p0) { return 0; }
}
