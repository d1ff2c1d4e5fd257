// Stand-in for the ad SDK's AdStrategyConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings;

public class AdStrategyConfig {
}
