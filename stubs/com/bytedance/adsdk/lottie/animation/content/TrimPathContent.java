// Stand-in for the ad SDK's TrimPathContent: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.lottie.animation.content;

public class TrimPathContent {
}
