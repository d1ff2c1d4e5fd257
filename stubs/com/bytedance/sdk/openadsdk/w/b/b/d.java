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

    public int an() {
        return 0;
    }

    public boolean b() {
        return false;
    }

    public String c() {
        return null;
    }

    public boolean cb() {
        return false;
    }

    public String d() {
        return null;
    }

    public boolean gb() {
        return false;
    }

    public boolean h() {
        return false;
    }

    public String hc() {
        return null;
    }

    public boolean tc() {
        return false;
    }

    public int[] tt() {
        return null;
    }

    public String u() {
        return null;
    }

    public java.util.Map<String, Object> w() {
        return null;
    }
}
