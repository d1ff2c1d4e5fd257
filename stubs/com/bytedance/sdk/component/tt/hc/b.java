// Stand-in for the ad SDK's b: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.tt.hc;

public class b {
    public static void d(com.bytedance.sdk.component.tt.d.d p0) {}
    public static void d(java.lang.String p0) {}
}
