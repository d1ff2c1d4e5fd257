// Stand-in for the ad SDK's LayoutVideoPlayLayoutForLive: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.res.layout.video;

public class LayoutVideoPlayLayoutForLive {
}
