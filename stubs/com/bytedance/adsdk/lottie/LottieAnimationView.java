// Stand-in for the ad SDK's LottieAnimationView: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.lottie;

public class LottieAnimationView {
    public LottieAnimationView(android.content.Context p0) {}
    public LottieAnimationView() {}
    public void setId(int p0) {}
    public void setLayoutParams(android.widget.LinearLayout.LayoutParams p0) {}
}
