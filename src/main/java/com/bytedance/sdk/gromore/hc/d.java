/*
 * Singleton Function that forwards an event string and a message string to one handler held in a
 * static field. d(String, String) packs both strings with three fixed entries into a value set and
 * applies the handler to its sparse array. The handler must be registered through d(Function)
 * first, or sending does nothing.
 */
package com.bytedance.sdk.gromore.hc;

import android.util.SparseArray;

import java.util.function.Function;

import app.download.core.ValueSetBuilder;

public class d implements Function {
    /**
     * volatile makes the double-checked locking in d() work, so a thread never sees a partly built
     * instance.
     */
    public static volatile d d;
    /**
     * Static, so a single handler is shared by every caller; registering again replaces it, and
     * null turns sending off.
     */
    public static Function<SparseArray<Object>, Object> hc;
    // Packs both strings into a value set and passes it to the registered handler, if any.
    public void d(String event, String message) {
        if (hc != null) {
            ValueSetBuilder builder = ValueSetBuilder.create();
            builder.values.put(20000, event);
            builder.values.put(20001, message);
            builder.putInt(-99999987, 10000);
            builder.values.put(-99999985, Void.class);
            // The built value set is cast to ValueSetImpl to reach its sparse array, which is what
            // the handler receives.
            hc.apply(((ValueSetBuilder.ValueSetImpl) builder.build()).sparseArray());
        }
    }
    public static d d() {
        if (d == null) {
            synchronized (d.class) {
                if (d == null) {
                    d = new d();
                }
            }
        }
        return d;
    }
    public static void d(Function<SparseArray<Object>, Object> input) {
        hc = input;
    }
    @Override
    public Object apply(Object input) {
        // An input that is not a SparseArray throws ClassCastException; any SparseArray leads to
        // null from d(SparseArray).
        return d((SparseArray) input);
    }
    public Object d(SparseArray<Object> input) {
        return null;
    }
}
