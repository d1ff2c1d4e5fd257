// Stand-in for the ad SDK's listener of a native ad's video (ad service, not rebuilt): errors, progress, start, pause, resume, completion; no ad loads here, so none is called.
package com.bytedance.sdk.openadsdk.he.d.hc.d;

import android.util.SparseArray;

import java.util.function.Function;

public class b {
    public final Function<SparseArray<Object>, Object> handler;

    public b(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler;
    }

    public void d(int errorCode, int extraCode) {
    }

    public void d(long position, long duration) {
    }

    public void d() {
    }

    public void b() {
    }

    public void c() {
    }

    public void hc() {
    }

    public void u() {
    }
}
