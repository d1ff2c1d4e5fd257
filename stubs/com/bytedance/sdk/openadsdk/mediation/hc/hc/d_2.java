// Stand-in for the mediation SDK's maker of a load request's plug-in value set: no ad SDK is loaded, so the request carries no values into one.
package com.bytedance.sdk.openadsdk.mediation.hc.hc;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d.b;

import app.download.core.ValueSetBuilder;

public class d_2 {
    public static PluginValueSet d(b request) {
        return new ValueSetBuilder(new SparseArray<Object>()).build();
    }

    public static PluginValueSet d(b request, String adSlot, boolean fromLocalCache) {
        return d(request);
    }
}
