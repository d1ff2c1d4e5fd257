// Stand-in for the mediation SDK's maker of a load request's plug-in value set, and an ad's mediation data: no ad SDK is loaded, so neither carries values.
package com.bytedance.sdk.openadsdk.mediation.hc.hc;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d.b;

import app.download.core.ValueSetBuilder;

public class d_2 {
    public d_2() {
    }

    // The ad's mediation data (its network's ad, prices, level, sdk type, source, unit id): no ad SDK fills them here.
    public d_2(SparseArray<Object> valueSet) {
    }

    public hc_2 zw() {
        return null;
    }

    public float gb() {
        return 0f;
    }

    public float tt() {
        return 0f;
    }

    public int an() {
        return 0;
    }

    public int h() {
        return 0;
    }

    public String c() {
        return null;
    }

    public String s() {
        return null;
    }

    public static PluginValueSet d(b request) {
        return new ValueSetBuilder(new SparseArray<Object>()).build();
    }

    public static PluginValueSet d(b request, String adSlot, boolean fromLocalCache) {
        return d(request);
    }

    // The slot's mediation info, as the slot-builder helper (com.bytedance.msdk.d.b.hc) reads it: no ad SDK fills it, so every value is empty.
    public int k() { return 0; }
    public int u() { return 0; }
    public String he() { return null; }
    public int d() { return 0; }
    public int hc() { return 0; }
    public String e() { return null; }
    public int v() { return 0; }
    public int uo() { return 0; }
    public int b() { return 0; }
    public String rf() { return null; }
    public int yo() { return 0; }
    public int[] w() { return null; }
    public String de() { return null; }
}
