// Stand-in for the ad mediation SDK's AdUtils: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.utils;

public class AdUtils {
    public static void sortList(java.util.concurrent.CopyOnWriteArrayList<com.bytedance.msdk.core.preload.AdLoadInfo> p0, java.util.Comparator<com.bytedance.msdk.core.preload.AdLoadInfo> p1) {}
}
