// Stand-in for the ad SDK's reader of its init value set: no ad SDK is bundled, so the set holds no config and no slot.
package com.bytedance.sdk.openadsdk.w.b.b;

import android.util.SparseArray;

public class d {
    public final SparseArray<Object> values;

    public d(SparseArray<Object> values) {
        this.values = values;
    }

    public c mk() {
        return null;
    }

    public com.bytedance.sdk.openadsdk.mediation.init.d.hc.d.d e() {
        return null;
    }
}
