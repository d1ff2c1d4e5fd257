// Stand-in for the ad mediation SDK's AdStateProvider: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.info;

public class AdStateProvider {
    public float getEcpm() { return 0; }
    public java.lang.String getEcpmString() { return null; }
    public java.util.Map getExtra() { return null; }
}
