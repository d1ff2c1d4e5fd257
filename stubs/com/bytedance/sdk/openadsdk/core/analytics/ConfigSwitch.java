// Stand-in for the ad SDK's sampling switch of a remote setting: a check passes with the given rate (1 or more always).
package com.bytedance.sdk.openadsdk.core.analytics;

public class ConfigSwitch {
    public static boolean isSampled(float rate, boolean whenUnset) {
        if (rate <= 0) {
            return whenUnset;
        }
        return rate >= 1 || Math.random() < rate;
    }
}
