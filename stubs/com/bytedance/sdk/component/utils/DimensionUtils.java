// Stand-in for the ad SDK's DimensionUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class DimensionUtils {
    public static java.lang.Object dp2px(android.content.Context p0, float p1) { return null; }
    public static java.lang.Object dp2px(android.content.Context p0, int p1) { return null; }
}
