// Stand-in for the ad SDK's ProgressEvent: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.stats;

public class ProgressEvent {
}
