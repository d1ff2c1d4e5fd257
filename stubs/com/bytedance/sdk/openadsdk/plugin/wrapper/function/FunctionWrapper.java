// Stand-in for the plug-in host's wrapper of a callback function that the host hands to the bridge: a dismissed dialog calls it.
package com.bytedance.sdk.openadsdk.plugin.wrapper.function;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.ext.download.dialog.DialogCallback;

import java.util.function.Function;

public class FunctionWrapper implements DialogCallback {
    public final Object function;

    public FunctionWrapper(Object function) {
        this.function = function;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDismiss() {
        if (function instanceof Function) {
            ((Function<SparseArray<Object>, Object>) function).apply(new SparseArray<>());
        }
    }
}
