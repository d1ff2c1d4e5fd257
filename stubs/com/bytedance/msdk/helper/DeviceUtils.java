// Stand-in for the ad mediation SDK's DeviceUtils: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.helper;

public class DeviceUtils {
    public static java.lang.Object getEnvironmentInfo() { return null; }
}
