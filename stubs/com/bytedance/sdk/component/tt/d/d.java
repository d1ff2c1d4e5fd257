// Stand-in for the ad SDK's d: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.tt.d;

public class d {
    public static void d(com.bytedance.sdk.component.tt.hc.c p0, com.bytedance.sdk.component.tt.hc_2 p1) {}
    public static void d(com.bytedance.sdk.component.tt.hc.c p0, java.io.IOException p1) {}
}
