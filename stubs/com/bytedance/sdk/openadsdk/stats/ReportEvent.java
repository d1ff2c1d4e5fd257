// Stand-in for the ad SDK's ReportEvent: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.stats;

public class ReportEvent<T> {
}
