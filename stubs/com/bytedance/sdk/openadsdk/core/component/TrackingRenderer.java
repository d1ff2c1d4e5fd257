// Stand-in for the ad SDK's TrackingRenderer: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component;

public class TrackingRenderer {
}
