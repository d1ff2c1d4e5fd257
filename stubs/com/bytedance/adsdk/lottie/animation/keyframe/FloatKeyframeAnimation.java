// Stand-in for the ad SDK's FloatKeyframeAnimation: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.lottie.animation.keyframe;

public class FloatKeyframeAnimation {
    public int getFloatValue() { return 0; }
}
