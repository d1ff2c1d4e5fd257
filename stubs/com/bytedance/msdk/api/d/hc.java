// Stand-in for the ad mediation SDK's ad slot: it carries no values for the plug-in.
package com.bytedance.msdk.api.d;

import android.util.SparseArray;

public class hc {
    public int adType;
    public String adUnitId;
    public boolean autoLoad;
    public int loadType;

    public hc() {
    }

    public hc(int adType, String adUnitId) {
        this.adType = adType;
        this.adUnitId = adUnitId;
    }

    public String d() {
        return adUnitId;
    }

    public void d(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public void gb(int loadType) {
        this.loadType = loadType;
    }

    public SparseArray<Object> bc() {
        return null;
    }

    public int hc() { return 0; }
    public String v() { return null; }
    public int zw() { return 0; }
    public com.bytedance.sdk.openadsdk.mediation.hc.hc.d_2 sy() { return null; }
    public int de() { return 0; }
    public int vv() { return 0; }
    public java.util.Map<String, Object> hv() { return null; }
    public String fs() { return null; }
    public String cb() { return null; }
    public int z() { return 0; }
    public int us() { return 0; }
    public float k() { return 0f; }
    public float e() { return 0f; }
    public int yi() { return 0; }
    public int he() { return 0; }
    public String j() { return null; }
    public int s() { return 0; }

    // The slot's floor price: none is set here.
    public double q() { return 0d; }
}
