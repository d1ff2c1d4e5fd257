/*
 * A static helper that returns null without calling anything when the function is null, and
 * otherwise returns whatever the function yields for the SparseArray made from the call id and
 * return type.
 */
package app.download.core;

import android.util.SparseArray;

import java.util.function.Function;

public final class FunctionInvoker {
    private FunctionInvoker() {
    }

    public static Object invoke(int callId, Class<?> returnType, Function<SparseArray<Object>, Object> function) {
        if (function == null) {
            return null;
        }
        return function.apply(com.bytedance.sdk.openadsdk.w.c.d().d(callId).d(returnType).hc());
    }
}
