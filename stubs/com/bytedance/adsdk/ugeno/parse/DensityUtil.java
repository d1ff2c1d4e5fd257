// Stand-in for the ad SDK's DensityUtil: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.parse;

public class DensityUtil {
    public static float dp2px(java.lang.Object p0, float p1) { return 0; }
    public static float dpToPx(android.content.Context p0, float p1) { return 0; }
    public static float parseDimension(android.content.Context p0, java.lang.String p1) { return 0; }
    public static int pxToDp(android.content.Context p0, float p1) { return 0; }
}
