// Stand-in for the ad SDK's EventReporter: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.download;

public interface EventReporter {
    default boolean reportEvent(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3, java.lang.String p4, java.lang.String p5, int p6, java.lang.String p7, java.lang.String p8) { return false; }
    default boolean reportEventLegacy(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4, java.lang.String p5, java.lang.String p6) { return false; }
}
