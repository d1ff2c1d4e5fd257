// Stand-in for the ad SDK's b: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.hc;

public interface b {
    static void d() {}
    static void d(android.view.View p0) {}
    static void d(android.view.View p0, com.bytedance.sdk.openadsdk.core.sy.mk p1) {}
    static void d(boolean p0, com.bytedance.sdk.component.adexpress.dynamic.interact.e p1) {}
    static void d(com.bytedance.sdk.component.adexpress.render.mk p0) {}
    static void d(org.json.JSONObject p0) {}
    static void hc(android.view.View p0) {}
}
