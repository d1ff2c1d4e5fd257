// Stand-in for the ad SDK's RewardState: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.state;

public class RewardState {
    public static java.lang.Object countdownSeconds;
}
