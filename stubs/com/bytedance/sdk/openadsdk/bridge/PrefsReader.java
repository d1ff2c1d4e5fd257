// Stand-in for the plug-in bridge's reader of a host value callback: asks the callback once and wraps what it answers.
package com.bytedance.sdk.openadsdk.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

import app.download.core.ValueSetBuilder;

public class PrefsReader {
    public static PluginValueSet toValueSet(Function<SparseArray<Object>, Object> callback) {
        if (callback == null) {
            return null;
        }
        Object answer = callback.apply(new SparseArray<>());
        if (answer instanceof PluginValueSet) {
            return (PluginValueSet) answer;
        }
        if (answer instanceof SparseArray) {
            return new ValueSetBuilder((SparseArray<Object>) answer).build();
        }
        return null;
    }
}
