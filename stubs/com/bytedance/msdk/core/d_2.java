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

    private final com.bytedance.msdk.d.b.b config = new com.bytedance.msdk.d.b.b();

    public com.bytedance.msdk.d.b.b hc() {
        return config;
    }

    public com.bykv.vk.openvk.api.proto.PluginValueSet y() {
        return new app.download.core.ValueSetBuilder(new android.util.SparseArray<Object>()).build();
    }

    public boolean yi() {
        return false;
    }

    public String sy() {
        return "";
    }
}
