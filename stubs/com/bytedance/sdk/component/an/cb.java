// Stand-in for the ad SDK's cb: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.an;

public class cb {
    public static void d(com.bytedance.sdk.component.an.mk p0) {}
    public static void d(int p0, java.lang.String p1, java.lang.Throwable p2) {}
}
