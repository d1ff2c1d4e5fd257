// Stand-in for the ad SDK's LottieLog: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.lottie.util;

public class LottieLog {
    public static void warning(java.lang.String p0) {}
}
