// Stand-in for the ad SDK's PropertyType: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.animation;

public class PropertyType {
    public static java.lang.Object COLOR;
    public static boolean DIMENSION;
    public static java.lang.Object RUB_IN;
    public static java.lang.Object TRANSLATE;
    public static java.lang.Object fromName(java.lang.String p0) { return null; }
}
