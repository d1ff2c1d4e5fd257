// Stand-in for the ad SDK's MethodBridge: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.stats;

public class MethodBridge {
}
