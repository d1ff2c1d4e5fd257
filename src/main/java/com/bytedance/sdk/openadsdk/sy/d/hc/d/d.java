/*
 * Sends callbacks carrying w.b.hc d and hc objects as SparseArray messages through one function.
 * Each method hands its own integer (114102 to 114105), keys -99999987 and -99999985 and
 * Void.class to UiStringHelper.putIntAndClassSparse. Overloads are chosen by static parameter
 * type, so calling d(null) needs a cast.
 */
package com.bytedance.sdk.openadsdk.sy.d.hc.d;

import android.util.SparseArray;

import java.util.function.Function;

import app.download.core.UiStringHelper;
import app.download.core.ValueSetBuilder;

public class d {
    public final Function<SparseArray<Object>, Object> d_4;

    public d(Function<SparseArray<Object>, Object> handler) {
        this.d_4 = handler != null ? handler : ValueSetBuilder.DEFAULT_FACTORY;
    }

    public void d(com.bytedance.sdk.openadsdk.w.b.hc.d detail) {
        SparseArray<Object> args = new SparseArray<>(3);
        args.put(0, detail);
        UiStringHelper.putIntAndClassSparse(114103, args, -99999987, -99999985, Void.class);
        d_4.apply(args);
    }

    public void d(com.bytedance.sdk.openadsdk.w.b.hc.hc info) {
        SparseArray<Object> args = new SparseArray<>(3);
        args.put(0, info);
        UiStringHelper.putIntAndClassSparse(114102, args, -99999987, -99999985, Void.class);
        d_4.apply(args);
    }

    public void d(com.bytedance.sdk.openadsdk.w.b.hc.hc info, com.bytedance.sdk.openadsdk.w.b.hc.d detail) {
        // Order matters here: the hc object goes at key 0 and the d object at key 1, while each
        // single-object method puts its object at key 0.
        SparseArray<Object> args = new SparseArray<>(4);
        args.put(0, info);
        args.put(1, detail);
        UiStringHelper.putIntAndClassSparse(114105, args, -99999987, -99999985, Void.class);
        d_4.apply(args);
    }

    public void hc(com.bytedance.sdk.openadsdk.w.b.hc.hc info) {
        SparseArray<Object> args = new SparseArray<>(3);
        args.put(0, info);
        UiStringHelper.putIntAndClassSparse(114104, args, -99999987, -99999985, Void.class);
        d_4.apply(args);
    }
}
