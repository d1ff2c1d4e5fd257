// Stand-in for the ad SDK's SparseArray view of a value set, handed to plugins of older versions.
package com.bytedance.sdk.openadsdk.w.hc;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

public class d_2 extends SparseArray<Object> {
    public d_2(PluginValueSet valueSet) {
        super();
        for (Integer key : valueSet.keys()) {
            put(key, valueSet.objectValue(key, Object.class));
        }
    }
}
