// Stand-in for the ad SDK's listener of a full-screen ad's events (ad service, not rebuilt): shown, clicked, skipped, video done and closed; no ad shows here, so none is called.
package com.bytedance.sdk.openadsdk.np.d.hc.d;

import android.util.SparseArray;

import java.util.function.Function;

public class d {
    public final Function<SparseArray<Object>, Object> handler;

    public d(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler;
    }

    public void c() {
    }

    public void d() {
    }

    public void hc() {
    }

    public void b() {
    }

    public void u() {
    }
}
