// Stand-in for the ad SDK's listener of a native ad's interactions (ad service, not rebuilt): clicked, slid, shown and its link clicked; no ad loads here, so none is called.
package com.bytedance.sdk.openadsdk.he.d.hc.d;

import android.util.SparseArray;
import android.view.View;

import java.util.function.Function;

public class hc {
    public final Function<SparseArray<Object>, Object> handler;

    public hc(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler;
    }

    public void d(View view, int type) {
    }

    public void d(View view, float distance, float slopAngle) {
    }

    public void hc(View view, int type) {
    }

    public void d(View view, String url, int clickType) {
    }
}
