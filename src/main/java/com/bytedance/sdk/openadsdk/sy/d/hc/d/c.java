/*
 * Wraps four callbacks as SparseArray messages sent through one function. They are a no-argument
 * call (132104), an int and String pair (132101), and two methods taking an mk object (132102 and
 * 132103). Each message carries its integer with key -99999987 and Void.class with key -99999985,
 * and any arguments start at key 0.
 */
package com.bytedance.sdk.openadsdk.sy.d.hc.d;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.w.b.hc.mk;

import java.util.function.Function;

import app.download.core.UiStringHelper;
import app.download.core.ValueSetBuilder;

public class c {
    public final Function<SparseArray<Object>, Object> d_4;

    /**
     * A null handler falls back to ValueSetBuilder.DEFAULT_FACTORY.
     */
    public c(Function<SparseArray<Object>, Object> handler) {
        this.d_4 = handler != null ? handler : ValueSetBuilder.DEFAULT_FACTORY;
    }

    public void d() {
        // No argument entries are added, so the message holds only what putIntAndClassSparse
        // writes.
        SparseArray<Object> args = new SparseArray<>(2);
        UiStringHelper.putIntAndClassSparse(132104, args, -99999987, -99999985, Void.class);
        d_4.apply(args);
    }

    public void d(int code, String message) {
        SparseArray<Object> args = new SparseArray<>(4);
        args.put(0, code);
        args.put(1, message);
        args.put(-99999987, 132101);
        args.put(-99999985, Void.class);
        d_4.apply(args);
    }

    public void d(mk details) {
        SparseArray<Object> args = new SparseArray<>(3);
        args.put(0, details);
        UiStringHelper.putIntAndClassSparse(132102, args, -99999987, -99999985, Void.class);
        d_4.apply(args);
    }

    public void hc(mk details) {
        SparseArray<Object> args = new SparseArray<>(3);
        args.put(0, details);
        UiStringHelper.putIntAndClassSparse(132103, args, -99999987, -99999985, Void.class);
        d_4.apply(args);
    }
}
