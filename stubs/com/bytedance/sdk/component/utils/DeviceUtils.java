// Stand-in for the ad SDK's DeviceUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class DeviceUtils {
    public static java.lang.Object getDeviceFlag(android.content.Context p0) { return null; }
    public static java.lang.String getDeviceId(android.content.Context p0) { return null; }
    public static int getNetworkType(android.content.Context p0) { return 0; }
    public static boolean isWebUrl(java.lang.String p0) { return false; }
}
