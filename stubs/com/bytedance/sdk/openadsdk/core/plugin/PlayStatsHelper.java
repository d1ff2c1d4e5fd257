// Stand-in for the ad SDK's PlayStatsHelper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.plugin;

public class PlayStatsHelper {
}
