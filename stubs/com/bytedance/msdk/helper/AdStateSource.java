// Stand-in for the ad mediation SDK's AdStateSource: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.helper;

public class AdStateSource {
    public static com.bytedance.msdk.api.AdError2 buildError(com.bytedance.msdk.api.slot.AdSlot2 p0, com.bytedance.msdk.api.AdError2 p1, java.util.List<com.bytedance.msdk.api.AdapterStatus> p2) { return null; }
}
