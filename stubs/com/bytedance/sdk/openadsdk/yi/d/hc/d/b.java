// Stand-in for the ad SDK's listener of a feed ad's express render (ad service, not rebuilt): no ad loads here, so none is called.
package com.bytedance.sdk.openadsdk.yi.d.hc.d;

import android.util.SparseArray;
import android.view.View;

import java.util.function.Function;

public class b {
    public final Function<SparseArray<Object>, Object> handler;

    public b(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler;
    }

    public void d(View adView, float widthDp, float heightDp, boolean success) {
    }
}
