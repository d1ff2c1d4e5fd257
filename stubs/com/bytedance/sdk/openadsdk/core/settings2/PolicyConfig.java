// Stand-in for the ad SDK's policy settings of an ad.
package com.bytedance.sdk.openadsdk.core.settings2;

public class PolicyConfig {
    public int mode;
    public int flag;
    public int value;
    public int limit;
    public int type;

    public int getMode() {
        return mode;
    }

    public int getFlag() {
        return flag;
    }

    public int getValue() {
        return value;
    }

    public int getLimit() {
        return limit;
    }

    public int getType() {
        return type;
    }
}
