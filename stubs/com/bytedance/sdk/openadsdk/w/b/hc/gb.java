// Stand-in for the ad SDK's splash ad (ad service, not rebuilt): it keeps the listener the app sets.
package com.bytedance.sdk.openadsdk.w.b.hc;

public class gb {
    public com.bytedance.sdk.openadsdk.w.b.d.hc appListener;

    public void d(com.bytedance.sdk.openadsdk.w.b.d.hc listener) {
        appListener = listener;
    }
}
