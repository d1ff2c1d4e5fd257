// Stand-in for the ad SDK's ThreadRunner: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.appenv;

public class ThreadRunner {
    public static java.lang.Object invokeMethod(java.net.NetworkInterface p0, java.lang.String p1, java.lang.String p2, java.lang.Object p3) { return null; }
}
