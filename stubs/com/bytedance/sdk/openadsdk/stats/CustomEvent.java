// Stand-in for the ad SDK's CustomEvent: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.stats;

public class CustomEvent {
}
