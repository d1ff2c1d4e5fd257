// Stand-in for the ad SDK's LiveStrategy: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.live.open;

public class LiveStrategy {
}
