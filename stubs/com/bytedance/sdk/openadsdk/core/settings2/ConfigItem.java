// Stand-in for the ad SDK's ConfigItem: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class ConfigItem {
    public java.lang.String getLabel() { return null; }
    public java.lang.Object getValue() { return null; }
}
