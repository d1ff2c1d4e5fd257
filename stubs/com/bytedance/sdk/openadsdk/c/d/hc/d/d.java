// Stand-in for the ad SDK's listener of a splash ad's events (ad service, not rebuilt): shown, clicked and closed; no splash ad shows here, so none is called.
package com.bytedance.sdk.openadsdk.c.d.hc.d;

import android.util.SparseArray;

import java.util.function.Function;

public class d {
    public final Function<SparseArray<Object>, Object> handler;

    public d(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler;
    }

    public void d(com.bytedance.sdk.openadsdk.w.b.hc.hc ad) {
    }

    public void hc(com.bytedance.sdk.openadsdk.w.b.hc.hc ad) {
    }

    public void d(com.bytedance.sdk.openadsdk.w.b.hc.hc ad, int closeType) {
    }
}
