// Stand-in for the ad SDK's UGenVideoOrImgPanelView: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class UGenVideoOrImgPanelView {
    public static boolean isSupported(com.bytedance.sdk.openadsdk.core.model.MaterialModel p0) { return false; }
}
