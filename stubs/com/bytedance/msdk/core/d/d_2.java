// Stand-in for the mediation SDK's video controller of a plug-in's ad (ad service, not rebuilt): it keeps the plug-in's function.
package com.bytedance.msdk.core.d;

import android.util.SparseArray;

import java.util.function.Function;

public class d_2 implements com.bytedance.msdk.api.c.d.h.u {
    public final Function<SparseArray<Object>, Object> function;

    public d_2(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }

    public static com.bytedance.msdk.api.c.d.h.u d(Function<SparseArray<Object>, Object> function) {
        return function == null ? null : new d_2(function);
    }

    // Reports of the video: the plug-in is not loaded here, so they go nowhere.
    public void d() {
    }

    public void hc() {
    }

    public void b(long position) {
    }

    public void d(long position) {
    }

    public void hc(long position) {
    }

    public void d(int what, int extra) {
    }

    public void d(long position, int what, int extra) {
    }
}
