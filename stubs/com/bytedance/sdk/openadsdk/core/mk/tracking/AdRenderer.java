// Stand-in for the ad SDK's AdRenderer: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.mk.tracking;

public class AdRenderer {
}
