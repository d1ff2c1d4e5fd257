// Stand-in for the ad SDK's CommonLog: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.common;

public class CommonLog {
    public static java.lang.Object error(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { return null; }
}
