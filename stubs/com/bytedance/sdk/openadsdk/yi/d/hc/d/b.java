// Stand-in for the ad SDK's b: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.yi.d.hc.d;

public class b {
    public void d(android.view.View p0, float p1, float p2, boolean p3) {}
}
