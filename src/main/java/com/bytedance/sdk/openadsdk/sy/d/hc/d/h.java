/*
 * Turns four callbacks into SparseArray messages handed to one function. They are a bare call
 * (124104), an int and String (124101), and two calls carrying an e object (124102 and 124103).
 * Arguments start at key 0, and the per-method integer and Void.class go under keys -99999987 and
 * -99999985.
 */
package com.bytedance.sdk.openadsdk.sy.d.hc.d;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.w.b.hc.e;

import java.util.function.Function;

import app.download.core.UiStringHelper;
import app.download.core.ValueSetBuilder;

public class h {
    public final Function<SparseArray<Object>, Object> d_4;

    /**
     * A null handler is swapped for ValueSetBuilder.DEFAULT_FACTORY.
     */
    public h(Function<SparseArray<Object>, Object> handler) {
        this.d_4 = handler != null ? handler : ValueSetBuilder.DEFAULT_FACTORY;
    }

    public void d() {
        SparseArray<Object> args = new SparseArray<>(3);
        UiStringHelper.putIntAndClassSparse(124104, args, -99999987, -99999985, Void.class);
        d_4.apply(args);
    }

    public void d(int code, String message) {
        SparseArray<Object> args = new SparseArray<>(4);
        args.put(0, code);
        args.put(1, message);
        args.put(-99999987, 124101);
        args.put(-99999985, Void.class);
        d_4.apply(args);
    }

    public void d(e event) {
        SparseArray<Object> args = new SparseArray<>(3);
        // d(e) and hc(e) build identical messages except for the integer passed to
        // putIntAndClassSparse, 124102 versus 124103.
        args.put(0, event);
        UiStringHelper.putIntAndClassSparse(124102, args, -99999987, -99999985, Void.class);
        d_4.apply(args);
    }

    public void hc(e event) {
        SparseArray<Object> args = new SparseArray<>(3);
        args.put(0, event);
        UiStringHelper.putIntAndClassSparse(124103, args, -99999987, -99999985, Void.class);
        d_4.apply(args);
    }
}
