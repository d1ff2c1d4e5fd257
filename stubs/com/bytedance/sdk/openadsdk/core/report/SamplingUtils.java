// Stand-in for the ad SDK's log sampling: an event passes with the given rate (1.0 always).
package com.bytedance.sdk.openadsdk.core.report;

public class SamplingUtils {
    public static boolean shouldReport(String domain, double rate) {
        return rate >= 1.0 || Math.random() < rate;
    }
}
