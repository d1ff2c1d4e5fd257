// Stand-in for the ad SDK's listener of a feed ad's video (ad service, not rebuilt): ready, started, paused, progress, done, skipped and failed; no video plays here, so none is called.
package com.bytedance.sdk.openadsdk.v.d.hc.d;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.w.b.hc.tc;

import java.util.function.Function;

public class d {
    public final Function<SparseArray<Object>, Object> handler;

    public d(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler;
    }

    public void u(tc ad) {
    }

    public void b(tc ad) {
    }

    public void c(tc ad) {
    }

    public void d(long current, long duration) {
    }

    public void d(tc ad) {
    }

    public void hc(tc ad) {
    }

    public void d(int errorCode, int extraCode) {
    }
}
