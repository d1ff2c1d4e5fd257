// Stand-in for the ad mediation SDK's DisplayUtils: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.util;

public class DisplayUtils {
    public static int dp2px(android.content.Context p0, float p1) { return 0; }
}
