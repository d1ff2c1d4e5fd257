// Stand-in for the ad mediation SDK's AdFilterConfig: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.admanager;

public class AdFilterConfig {
    public static void update(java.lang.String p0) {}
}
