// Stand-in for the ad SDK's RewardConfig, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.component.reward.business.bonus;

/**
 * The reward settings a preload is asked with: the reward type and how many times a failed load retries.
 */
public class RewardConfig {
    public String type;
    public int retryCount;

    public RewardConfig(String type, int retryCount) {
        this.type = type;
        this.retryCount = retryCount;
    }

    /** Whether the settings name a reward type. */
    public boolean isValid() {
        return type != null && !type.isEmpty();
    }

    public String getType() {
        return type;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
