// Stand-in for the ad mediation SDK's AdnSlotItem: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.adinfo;

public class AdnSlotItem {
    public java.lang.Object getKey() { return null; }
    public boolean isEnabled() { return false; }
}
