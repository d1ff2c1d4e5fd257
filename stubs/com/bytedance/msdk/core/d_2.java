// Stand-in for the mediation SDK's core settings (under its short name): the SDK is never initialised, so it holds no custom extra.
package com.bytedance.msdk.core;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public static d_2 mk() {
        return INSTANCE;
    }

    public Object q() {
        return null;
    }
}
