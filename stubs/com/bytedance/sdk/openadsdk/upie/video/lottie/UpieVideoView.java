// Stand-in for the ad SDK's UpieVideoView: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.upie.video.lottie;

public class UpieVideoView {
}
