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

    private com.bytedance.msdk.api.c.an settings;
    private String channel;
    private String userKey;
    private String appId;
    private java.util.Map<String, Object> extraData;
    private final java.util.List<com.bytedance.msdk.api.c.d.tt.d> initListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void d(com.bytedance.msdk.api.c.an settings, boolean fromServer) {
        this.settings = settings;
    }

    public void d(com.bytedance.msdk.api.c.d.tt.d listener) {
        if (listener != null) {
            initListeners.add(listener);
        }
    }

    public void b(String appId) {
        this.appId = appId;
    }

    public void b(java.util.Map<String, Object> extraData) {
        this.extraData = extraData;
    }

    public void s() {
    }

    public void c(String channel) {
        this.channel = channel;
    }

    public String cb() {
        return channel;
    }

    public void u(String userKey) {
        this.userKey = userKey;
    }

    public String mq() {
        return userKey;
    }

    public boolean e() {
        return false;
    }

    public java.util.Map<String, String> w() {
        return settings == null ? null : settings.gb;
    }

    public java.util.Map<String, Object> nv() {
        return extraData;
    }
}
