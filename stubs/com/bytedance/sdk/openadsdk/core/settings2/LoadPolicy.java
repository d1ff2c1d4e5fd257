// Stand-in for the ad SDK's load policy of an ad.
package com.bytedance.sdk.openadsdk.core.settings2;

public class LoadPolicy {
    public int value;
    public int limit;
    public int maxValue;

    public int getValue() {
        return value;
    }

    public int getLimit() {
        return limit;
    }

    public int getMaxValue() {
        return maxValue;
    }
}
