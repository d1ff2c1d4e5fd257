// Stand-in for the ad SDK's b: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.mk.b.b;

public class b {
}
