// Stand-in for the ad SDK's ad requester (obfuscated name): there is no ad server here, so a request ends with no fill and
// a bidding token is empty.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.settings2.tr;

public class v_2 {
    private static final v_2 INSTANCE = new v_2();

    public static v_2 d() {
        return INSTANCE;
    }

    public String d(com.bytedance.sdk.openadsdk.w.b.b.hc slot, boolean isBidding, int adType) {
        return "";
    }

    public void d(com.bytedance.sdk.openadsdk.w.b.b.hc slot, tr request, int statusCode, he_2.hc callback) {
        if (callback != null) {
            callback.d(-2, "no ad server", new com.bytedance.sdk.openadsdk.core.sy.hc());
        }
    }

    private static volatile com.bytedance.sdk.openadsdk.core.j.tc settings;

    /** The SDK's settings, made on first use. */
    public static com.bytedance.sdk.openadsdk.core.j.tc hc() {
        if (settings == null) {
            synchronized (v_2.class) {
                if (settings == null) {
                    settings = new com.bytedance.sdk.openadsdk.core.j.tc();
                }
            }
        }
        return settings;
    }
}
