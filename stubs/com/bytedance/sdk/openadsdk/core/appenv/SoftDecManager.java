// Stand-in for the ad SDK's SoftDecManager: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.appenv;

public class SoftDecManager {
    public static java.lang.String getSnapshotString() { return null; }
    public static void scheduleReport(int p0, int p1) {}
}
