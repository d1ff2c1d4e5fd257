// Stand-in for the ad SDK's u: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.mk.b.b;

public class u {
}
