// Stand-in for the ad mediation SDK's NetworkUtils: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.common;

public class NetworkUtils {
    public static com.bytedance.msdk.common.NetworkInfo getNetworkInfo(android.content.Context p0) { return null; }
}
