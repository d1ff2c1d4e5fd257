// Stand-in for the ad SDK's UpieImageView: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.upie.image.lottie;

public class UpieImageView {
}
