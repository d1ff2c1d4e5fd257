// Stand-in for the ad SDK's answers of its server: the reward check's.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.settings2.RewardCheckResult;

public class ApiResponses {
    public static class RewardCheck {
        public RewardCheckResult result;
    }
}
