// Stand-in for the ad SDK's LottieComposition: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.lottie;

public class LottieComposition {
    public void addWarning(java.lang.String p0) {}
    public static class AssetInfo {
    }
    public static class ImageInfo {
    }
    public static class SizeInfo {
    }
    public static class VersionInfo {
    }
}
