// Stand-in for the ad SDK's SpeedStats: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.request;

public class SpeedStats {
    public static java.lang.Object getRecentSpeed() { return null; }
}
