// Stand-in for the ad SDK's AdStatsReporter: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.report;

public class AdStatsReporter {
    public static java.lang.Object getInstance() { return null; }
}
