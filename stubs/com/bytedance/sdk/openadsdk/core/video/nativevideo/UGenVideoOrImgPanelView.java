// Stand-in for the ad SDK's UGenVideoOrImgPanelView: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class UGenVideoOrImgPanelView {
}
