// Stand-in for the ad SDK's b: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.w.b.b;

public class b extends android.view.View {
    public b() { super((android.content.Context) null); }
    public static double d() { return 0; }
    public static double d(int p0) { return 0; }
    public static double hc() { return 0; }
}
