// Stand-in for the ad SDK's VideoControlView: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.video.live;

public class VideoControlView {
}
