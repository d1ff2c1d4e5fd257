// Stand-in for the ad SDK's StatsCache: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component;

public class StatsCache {
}
