// Stand-in for the ad SDK's listener of an ad's app download (ad service, not rebuilt): idle, active, paused, failed, finished and installed; no ad downloads an app here, so none is called.
package com.bytedance.sdk.openadsdk.w.b.d;

import android.util.SparseArray;

import java.util.function.Function;

public class b {
    public final Function<SparseArray<Object>, Object> handler;

    public b(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler;
    }

    public void d() {
    }

    public void d(long totalBytes, long currentBytes, String fileName, String appName) {
    }

    public void b(long totalBytes, long currentBytes, String fileName, String appName) {
    }

    public void hc(long totalBytes, long currentBytes, String fileName, String appName) {
    }

    public void d(long totalBytes, String fileName, String appName) {
    }

    public void d(String fileName, String appName) {
    }
}
