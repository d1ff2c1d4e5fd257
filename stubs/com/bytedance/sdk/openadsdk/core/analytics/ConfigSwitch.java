// Stand-in for the ad SDK's ConfigSwitch: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.analytics;

public class ConfigSwitch {
    public static boolean isSampled(float p0, boolean p1) { return false; }
}
