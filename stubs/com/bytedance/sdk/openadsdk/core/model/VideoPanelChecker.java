// Stand-in for the ad SDK's VideoPanelChecker: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.model;

public class VideoPanelChecker {
    public static boolean supportsImagePanel(com.bytedance.sdk.openadsdk.core.model.MaterialModel p0) { return false; }
    public static boolean supportsVideoPanel(com.bytedance.sdk.openadsdk.core.model.MaterialModel p0) { return false; }
}
