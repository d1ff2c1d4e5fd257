// Stand-in for the mediation SDK's server settings (under its short name): no settings are fetched, so every switch is 0 (not set).
package com.bytedance.msdk.core;

public class hc_2 {
    private static final hc_2 INSTANCE = new hc_2();

    public static hc_2 hc() {
        return INSTANCE;
    }

    // The SDK's context: the one the SDK core holds.
    public static android.content.Context getContext() {
        return MsdkCore.getContext();
    }

    public int to() {
        return 0;
    }

    public int ra() {
        return 0;
    }

    private final java.util.List<com.bytedance.msdk.api.c.cb> readyCallbacks = new java.util.concurrent.CopyOnWriteArrayList<>();
    private int state;

    public void d(com.bytedance.msdk.api.c.cb callback) {
        if (callback != null) {
            readyCallbacks.add(callback);
        }
    }

    public void b(int state) {
        this.state = state;
    }

    public boolean b(String slotId) {
        return false;
    }

    public boolean j() {
        return false;
    }

    // A network's bidding config: no settings are fetched, so there is none.
    public com.bytedance.msdk.core.tc.d d(String adnName) {
        return null;
    }
}
