// Stand-in for the ad SDK's MaterialEventReporter: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.stats;

public class MaterialEventReporter {
    public static java.lang.Object getInstance() { return null; }
}
