// Stand-in for the ad SDK's listener of a feed ad's clicks and show (ad service, not rebuilt): no ad loads here, so none is called.
package com.bytedance.sdk.openadsdk.yi.d.hc.d;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.w.b.hc.uo;

import java.util.function.Function;

public class d {
    public final Function<SparseArray<Object>, Object> handler;

    public d(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler;
    }

    public void d(View view, uo ad) {
    }

    public void hc(View view, uo ad) {
    }

    public void d(uo ad) {
    }
}
