// Stand-in for the ad SDK's StatsEventBuilder: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.stats;

public class StatsEventBuilder {
}
