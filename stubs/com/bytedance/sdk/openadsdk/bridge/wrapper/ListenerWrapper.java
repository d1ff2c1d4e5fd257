// Stand-in for the plug-in bridge's wrapper of raw values handed to a plug-in: the values as a value set.
package com.bytedance.sdk.openadsdk.bridge.wrapper;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import app.download.core.ValueSetBuilder;

public class ListenerWrapper {
    public static PluginValueSet wrap(SparseArray<Object> values) {
        return new ValueSetBuilder(values).build();
    }
}
