// Stand-in for the ad SDK's animation math helpers: the floored remainder of a division.
package com.bytedance.adsdk.lottie.util;

public class MiscUtils {
    public static float floorMod(float p0, float p1) {
        return p0 - p1 * (float) Math.floor(p0 / p1);
    }
}
