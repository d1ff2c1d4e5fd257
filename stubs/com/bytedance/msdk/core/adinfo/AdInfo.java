// Stand-in for the ad mediation SDK's AdInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.adinfo;

public class AdInfo {
    public int getType() { return 0; }
}
