// Stand-in for the ad SDK's UpieLoadListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.upie.image.lottie;

public class UpieLoadListener {
    public void onLoadFailed(int p0, java.lang.String p1) {}
    public void onLoadSuccess(java.util.Map<java.lang.String, java.lang.Object> p0) {}
}
