// Stand-in for the ad SDK's MiscUtils: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.lottie.util;

public class MiscUtils {
    public static float floorMod(float p0, float p1) { return 0; }
}
