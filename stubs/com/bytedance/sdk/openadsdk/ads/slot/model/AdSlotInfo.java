// Stand-in for the ad SDK's AdSlotInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.ads.slot.model;

public class AdSlotInfo {
    public java.lang.Object getBidAdm() { return null; }
    public java.lang.Object getCodeId() { return null; }
}
