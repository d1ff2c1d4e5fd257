// Stand-in for the ad SDK's reward screen state: the seconds left on the reward countdown.
package com.bytedance.sdk.openadsdk.core.state;

public class RewardState {
    public static int countdownSeconds;
}
