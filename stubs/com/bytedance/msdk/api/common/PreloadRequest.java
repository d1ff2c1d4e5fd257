// Stand-in for the ad mediation SDK's PreloadRequest: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.common;

public class PreloadRequest {
    public java.lang.Object getAdSlot() { return null; }
    public boolean getSlotIds() { return false; }
}
