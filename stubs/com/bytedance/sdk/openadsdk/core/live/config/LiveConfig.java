// Stand-in for the ad SDK's LiveConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.live.config;

public class LiveConfig {
}
