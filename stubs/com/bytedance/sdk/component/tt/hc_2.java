// Stand-in for the ad SDK's hc_2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.tt;

public class hc_2 {
    public static java.lang.String c() { return null; }
    public static com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d.b d() { return null; }
    public static com.bytedance.sdk.component.gb.d.c gb() { return null; }
    public static android.util.SparseArray hc() { return null; }
}
