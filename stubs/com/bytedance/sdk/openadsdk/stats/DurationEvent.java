// Stand-in for the ad SDK's DurationEvent: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.stats;

public class DurationEvent {
}
