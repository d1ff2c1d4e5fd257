// Stand-in for the ad SDK's he_2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class he_2<T> {
    public static com.bytedance.sdk.openadsdk.core.sy.c d(com.bytedance.sdk.openadsdk.core.settings2.dc p0, java.lang.String p1) { return null; }
    public static class hc {
    }
}
