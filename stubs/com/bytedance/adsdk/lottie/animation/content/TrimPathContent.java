// Stand-in for the ad SDK's TrimPathContent: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.lottie.animation.content;

public class TrimPathContent {
    public java.lang.Object getEnd() { return null; }
    public java.lang.Object getOffset() { return null; }
    public java.lang.Object getStart() { return null; }
    public boolean isHidden() { return false; }
}
