// Stand-in for the ad SDK's b: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.live.d;

public class b {
    public static void d(int p0) {}
}
