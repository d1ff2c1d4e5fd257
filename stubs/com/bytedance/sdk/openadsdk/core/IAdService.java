// Stand-in for the ad SDK's IAdService: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class IAdService {
    public void registerListener(java.lang.String p0, com.bytedance.sdk.openadsdk.core.multipro.aidl.listener.RemoteTrackerListener p1) {}
    public void sendReport(java.lang.String p0, java.lang.String p1, long p2, long p3, java.lang.String p4, java.lang.String p5) {}
    public void unregisterListener(java.lang.String p0, com.bytedance.sdk.openadsdk.core.ReportRecord p1) {}
    public static class SdkManagerFactory {
    }
}
