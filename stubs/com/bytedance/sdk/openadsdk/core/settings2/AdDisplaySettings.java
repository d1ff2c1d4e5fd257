// Stand-in for the ad SDK's AdDisplaySettings: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class AdDisplaySettings {
    public int getActionType() { return 0; }
    public java.lang.String getButtonText() { return null; }
    public int getCloseSize() { return 0; }
    public java.lang.String getColor() { return null; }
    public int getCountdown() { return 0; }
    public int getDisplayMode() { return 0; }
    public java.lang.String getHint() { return null; }
    public int getInterval() { return 0; }
    public float getLimit() { return 0; }
    public int getMaxCount() { return 0; }
    public int getRotation() { return 0; }
    public com.bytedance.sdk.openadsdk.core.settings2.AdDisplaySettings.SizeConfig getSizeConfig() { return null; }
    public com.bytedance.sdk.openadsdk.core.settings2.AdDisplaySettings.SizeRange getSizeRange() { return null; }
    public com.bytedance.sdk.openadsdk.core.settings2.AdDisplaySettings.SizeConfig getTimeConfig() { return null; }
    public boolean isEnabled() { return false; }
    public static class SizeConfig {
    }
    public static class SizeRange {
    }
}
