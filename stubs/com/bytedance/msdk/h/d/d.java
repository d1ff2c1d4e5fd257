// Stand-in for the mediation SDK's device info: no device info is gathered here.
package com.bytedance.msdk.h.d;

public class d {
    private static final d INSTANCE = new d();

    public static d d() {
        return INSTANCE;
    }

    public String tt() {
        return null;
    }
}
