// Stand-in for the ad SDK's loop-play settings of a video ad: the most plays that a looping video makes. No loop settings
// come with an ad here (AdTypeChecker.isLoopVideo answers no), so a new one allows none.
package com.bytedance.sdk.openadsdk.core.settings2;

public class LoopConfig {
    public int maxCount;

    public int getMaxCount() {
        return maxCount;
    }
}
