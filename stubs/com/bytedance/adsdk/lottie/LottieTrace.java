// Stand-in for the ad SDK's LottieTrace: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.lottie;

public class LottieTrace {
    public static void beginSection(java.lang.String p0) {}
    public static void endSection(java.lang.String p0) {}
}
