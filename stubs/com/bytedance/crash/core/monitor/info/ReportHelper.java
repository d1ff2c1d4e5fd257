// Stand-in for the ad SDK's ReportHelper: called members only, plain values (no ad, no fill).
package com.bytedance.crash.core.monitor.info;

public class ReportHelper {
    public static void init(android.content.Context p0) {}
}
