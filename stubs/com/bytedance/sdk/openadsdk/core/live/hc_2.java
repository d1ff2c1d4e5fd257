// Stand-in for the ad SDK's live-room starter: no live SDK is in this project, so there is nothing to start.
package com.bytedance.sdk.openadsdk.core.live;

public class hc_2 {
    private static final hc_2 INSTANCE = new hc_2();

    public static hc_2 d() {
        return INSTANCE;
    }

    public void hc() {
    }
}
