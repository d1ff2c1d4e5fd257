// Stand-in for the ad SDK's listener of a feed ad's download status (ad service, not rebuilt): no ad downloads here, so none is called.
package com.bytedance.sdk.openadsdk.v.d.hc.d;

import android.util.SparseArray;

import java.util.function.Function;

public class hc {
    public final Function<SparseArray<Object>, Object> handler;

    public hc(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler;
    }

    public void d(int status) {
    }
}
