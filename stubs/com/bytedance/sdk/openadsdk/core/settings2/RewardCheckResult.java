// Stand-in for the ad SDK's answer of its server's reward check: whether the reward is granted.
package com.bytedance.sdk.openadsdk.core.settings2;

public class RewardCheckResult {
    public boolean valid;

    public boolean isValid() {
        return valid;
    }
}
