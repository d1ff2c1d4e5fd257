// Stand-in for the mediation SDK's manager of a mediated view ad (ad service, not rebuilt): no ad network is bundled, so a load fails, no ad shows and it keeps the listeners it is handed.
package com.bytedance.msdk.auction;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public class uo {
    public final Context context;
    public com.bytedance.msdk.api.c.d.hc_2 downloadListener;
    public com.bytedance.sdk.openadsdk.w.b.d.hc appListener;
    public com.bytedance.msdk.api.c.d.tt.hc adListener;
    public com.bytedance.msdk.api.c.d.tt.c lifecycleCallback;

    public uo(Context context) {
        this.context = context;
    }

    public void d(com.bytedance.msdk.api.d.hc slot, com.bytedance.msdk.api.common.mk customNetwork, com.bytedance.msdk.api.c.d.tt.b listener) {
        if (listener != null) {
            listener.d(new com.bytedance.msdk.api.d_2("no ad network is bundled"));
        }
    }

    public void d(ViewGroup container, Activity activity) {
    }

    public void d(ViewGroup container) {
    }

    public View an() {
        return null;
    }

    public View de() {
        return null;
    }

    public Map<String, Object> yo() {
        return null;
    }

    public int w() {
        return -1;
    }

    public void np() {
        downloadListener = null;
        appListener = null;
        adListener = null;
        lifecycleCallback = null;
    }

    public void d(com.bytedance.msdk.api.c.d.hc_2 listener) {
        downloadListener = listener;
    }

    public void d(com.bytedance.sdk.openadsdk.w.b.d.hc listener) {
        appListener = listener;
    }

    public void d(com.bytedance.msdk.api.c.d.tt.hc listener) {
        adListener = listener;
    }

    public void d(com.bytedance.msdk.api.c.d.tt.c callback) {
        lifecycleCallback = callback;
    }
}
