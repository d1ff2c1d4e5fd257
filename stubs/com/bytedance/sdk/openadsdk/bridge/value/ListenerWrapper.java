// Stand-in for the plug-in bridge's nested value reader: the value set stored under a key, as a value set or a raw array.
package com.bytedance.sdk.openadsdk.bridge.value;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import app.download.core.ValueSetBuilder;

public class ListenerWrapper {
    public static PluginValueSet getValueSet(int key, PluginValueSet valueSet) {
        if (valueSet == null) {
            return null;
        }
        Object value = valueSet.objectValue(key, Object.class);
        if (value instanceof PluginValueSet) {
            return (PluginValueSet) value;
        }
        if (value instanceof SparseArray) {
            return new ValueSetBuilder((SparseArray<Object>) value).build();
        }
        return null;
    }
}
