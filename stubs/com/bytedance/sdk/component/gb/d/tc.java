// Stand-in for the ad SDK's tc: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.gb.d;

public class tc {
    public static void d(java.util.List<com.bytedance.sdk.component.gb.hc.hc.b.d> p0) {}
}
