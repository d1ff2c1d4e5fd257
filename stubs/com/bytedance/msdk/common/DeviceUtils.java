// Stand-in for the ad mediation SDK's DeviceUtils: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.common;

public class DeviceUtils {
    public static java.lang.Object getInfo(android.content.Context p0) { return null; }
}
