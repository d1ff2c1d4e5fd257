// Stand-in for the ad mediation SDK's AdInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api;

public class AdInfo {
    public java.lang.Object getAdnName() { return null; }
    public java.lang.Object getAdnSlotId() { return null; }
}
