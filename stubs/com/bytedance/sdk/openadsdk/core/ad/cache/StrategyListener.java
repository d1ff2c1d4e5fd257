// Stand-in for the ad SDK's StrategyListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ad.cache;

public class StrategyListener {
}
