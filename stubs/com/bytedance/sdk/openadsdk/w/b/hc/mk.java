// Stand-in for the ad SDK's full-screen ad (ad service, not rebuilt): no ad is ever loaded, so it has no values to give, keeps the listeners it is handed and shows nothing.
package com.bytedance.sdk.openadsdk.w.b.hc;

import android.app.Activity;

import java.util.Map;

public class mk {
    public com.bytedance.sdk.openadsdk.np.d.hc.d.d adListener;
    public com.bytedance.sdk.openadsdk.w.b.d.b downloadListener;
    public com.bytedance.sdk.openadsdk.w.b.d.hc appListener;

    public int d() {
        return 0;
    }

    public Map<String, Object> hc() {
        return null;
    }

    public long c() {
        return 0L;
    }

    public void d(Activity activity, Object view, String slotId) {
    }

    public void d(Activity activity) {
    }

    public void d(com.bytedance.sdk.openadsdk.np.d.hc.d.d listener) {
        adListener = listener;
    }

    public void d(com.bytedance.sdk.openadsdk.w.b.d.b listener) {
        downloadListener = listener;
    }

    public void d(com.bytedance.sdk.openadsdk.w.b.d.hc listener) {
        appListener = listener;
    }
}
