// Stand-in for the mediation SDK's handle on the bundled ad SDK's plug-in: no ad SDK is bundled, so it holds no plug-in function.
package com.bytedance.msdk.an.hc;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

public class b {
    public static b d(PluginValueSet values) {
        return new b();
    }

    public Function<SparseArray<Object>, Object> d() {
        return null;
    }
}
