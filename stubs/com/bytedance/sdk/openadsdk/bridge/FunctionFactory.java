// Stand-in for the plug-in bridge's call-argument builder under this name: it fills the call builder com.bytedance.sdk.openadsdk.w.c.
package com.bytedance.sdk.openadsdk.bridge;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.w.c;

public class FunctionFactory {
    private final c builder = c.d();

    public static FunctionFactory create() {
        return new FunctionFactory();
    }

    public FunctionFactory withId(int callId) {
        builder.d(callId);
        return this;
    }

    public FunctionFactory withReturnType(Class<?> returnType) {
        builder.d(returnType);
        return this;
    }

    public SparseArray<Object> build() {
        return builder.hc();
    }
}
