// Stand-in for the ad SDK's dislike listener of an ad shown on an activity (ad service, not rebuilt): shown, selected and cancelled; no dislike dialog shows here, so none is called.
package com.bytedance.sdk.openadsdk.jh.d.hc.d;

import android.util.SparseArray;

import java.util.function.Function;

public class d {
    public final Function<SparseArray<Object>, Object> handler;

    public d(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler;
    }

    public void d() {
    }

    public void d(int position, String value, boolean enforce) {
    }

    public void hc() {
    }
}
