// Stand-in for the ad SDK's reward-ad kind c: no ad is of kind 4 here.
package com.bytedance.sdk.openadsdk.core.component.reward.c;

public class c {
    public static int d(com.bytedance.sdk.openadsdk.core.settings2.dc model) {
        return 0;
    }
}
