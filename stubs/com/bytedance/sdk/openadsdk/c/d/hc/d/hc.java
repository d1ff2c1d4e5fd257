// Stand-in for the ad SDK's listener of a splash ad's card and its countdown (ad service, not rebuilt): no splash ad shows here, so none is called.
package com.bytedance.sdk.openadsdk.c.d.hc.d;

import android.util.SparseArray;

import java.util.function.Function;

public class hc {
    public final Function<SparseArray<Object>, Object> handler;

    public hc(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler;
    }

    public void d(com.bytedance.sdk.openadsdk.w.b.hc.hc ad) {
    }

    public void d() {
    }

    public void hc() {
    }
}
