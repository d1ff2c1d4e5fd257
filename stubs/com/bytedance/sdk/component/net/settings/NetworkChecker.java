// Stand-in for the ad SDK's NetworkChecker: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.settings;

public class NetworkChecker {
    public static boolean isNetworkAvailable(android.content.Context p0) { return false; }
}
