// Stand-in for the mediation SDK's plug-in manager: no mediation plug-in is loaded, so it has no entry function and no slot has a config from it.
package com.bytedance.msdk.core.mk;

public class d {
    private static final d INSTANCE = new d();

    public static d d() {
        return INSTANCE;
    }

    public void hc() {
    }

    public boolean d(String adSlot) {
        return false;
    }

    public java.util.function.Function<android.util.SparseArray<Object>, Object> h() {
        return null;
    }
}
