// Stand-in for the ad SDK's RewardSettings: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class RewardSettings {
    public static boolean isPlayable(java.lang.Object p0) { return false; }
}
