/*
 * Adapts the generic SparseArray function into typed calls: apply wraps the array in a
 * PluginValueSet, reads the message id and the expected return class, and passes both to the
 * subclass's applyFunction.
 */
package com.bytedance.sdk.openadsdk.core.bridge;

import android.util.SparseArray;

import app.download.core.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

/**
 * 插件接口桥，将插件函数 Function<SparseArray<Object>, Object> 的调用分发到 applyFunction
 */
public abstract class PluginFunction implements Function<SparseArray<Object>, Object> {
    @Override
    public Object apply(SparseArray<Object> objectSparseArray) {
        PluginValueSet args = new ValueSetBuilder(objectSparseArray).build();
        // A missing message id defaults to 0, so subclasses must be prepared for an id they do not
        // handle.
        int message = args.intValue(-99999987, 0);
        return applyFunction(message, args, args.objectValue(-99999985, Class.class));
    }

    /**
     * Subclasses switch on message; returnType is the class the caller placed under key -99999985.
     */
    public abstract <T> T applyFunction(int message, PluginValueSet args, Class<T> returnType);
}
