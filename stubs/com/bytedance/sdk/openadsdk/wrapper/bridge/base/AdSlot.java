// Stand-in for the ad SDK's AdSlot: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.wrapper.bridge.base;

public class AdSlot {
    public java.lang.Object getCodeId() { return null; }
}
