// Stand-in for the ad SDK's h: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.zw;

public class h {
    public static void d(java.lang.Runnable p0) {}
}
