// Stand-in for the ad mediation SDK's AdUtils: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.gb;

public class AdUtils {
    public static void sort(java.util.List<com.bytedance.msdk.core.preload.AdLoadInfo> p0) {}
}
