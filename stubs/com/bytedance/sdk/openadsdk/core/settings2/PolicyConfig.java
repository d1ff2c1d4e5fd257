// Stand-in for the ad SDK's PolicyConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class PolicyConfig {
    public java.lang.Object getFlag() { return null; }
    public int getLimit() { return 0; }
    public java.lang.Object getMode() { return null; }
    public int getType() { return 0; }
    public int getValue() { return 0; }
}
