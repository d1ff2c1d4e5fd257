/*
 * Delivers two callbacks as SparseArray messages through one function. An int and String go at
 * keys 0 and 1 with 172101 under key -99999987. A list of tt goes at key 0, with 172102 handed to
 * putIntAndClassSparse.
 */
package com.bytedance.sdk.openadsdk.sy.d.hc.d;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.w.b.hc.tt;

import java.util.List;
import java.util.function.Function;

import app.download.core.UiStringHelper;
import app.download.core.ValueSetBuilder;

public class hc {
    public final Function<SparseArray<Object>, Object> d;

    public hc(Function<SparseArray<Object>, Object> handler) {
        // A null handler falls back to ValueSetBuilder.DEFAULT_FACTORY.
        this.d = handler != null ? handler : ValueSetBuilder.DEFAULT_FACTORY;
    }

    public void d(int code, String message) {
        SparseArray<Object> args = new SparseArray<>(4);
        args.put(0, code);
        args.put(1, message);
        args.put(-99999987, 172101);
        args.put(-99999985, Void.class);
        d.apply(args);
    }

    public void d(List<tt> list) {
        SparseArray<Object> args = new SparseArray<>(3);
        args.put(0, list);
        UiStringHelper.putIntAndClassSparse(172102, args, -99999987, -99999985, Void.class);
        d.apply(args);
    }
}
