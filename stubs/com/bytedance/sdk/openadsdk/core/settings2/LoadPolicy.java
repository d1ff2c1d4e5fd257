// Stand-in for the ad SDK's LoadPolicy: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class LoadPolicy {
    public int getLimit() { return 0; }
    public int getMaxValue() { return 0; }
    public int getValue() { return 0; }
}
