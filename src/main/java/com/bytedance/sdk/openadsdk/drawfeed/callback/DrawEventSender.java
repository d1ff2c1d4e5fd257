/*
 * Sends draw-feed video events to a handler as small SparseArray parameter bundles. Each send
 * method writes an event code with ParamWriter under key -99999987, the key
 * DrawVideoListenerAdapter reads. Code 171101 is a click and 171102 is a click retry.
 */
package com.bytedance.sdk.openadsdk.drawfeed.callback;

import android.util.SparseArray;

import java.util.function.Function;

import app.download.core.NoOpFunction;
import app.download.core.ParamWriter;

public class DrawEventSender {
    public final Function<SparseArray<Object>, Object> handler;

    public DrawEventSender(Function<SparseArray<Object>, Object> h) {
        // A null handler is replaced with NoOpFunction.INSTANCE, so the send methods never need a
        // null check.
        this.handler = h == null ? NoOpFunction.INSTANCE : h;
    }

    public void sendClickRetry() {
        SparseArray<Object> sparseArray = new SparseArray<>(2);
        ParamWriter.put(171102, sparseArray, -99999987, -99999985, Void.class);
        handler.apply(sparseArray);
    }

    public void sendClick() {
        SparseArray<Object> sparseArray = new SparseArray<>(2);
        ParamWriter.put(171101, sparseArray, -99999987, -99999985, Void.class);
        handler.apply(sparseArray);
    }
}
