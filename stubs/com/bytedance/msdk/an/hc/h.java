// Stand-in for the mediation SDK's privacy switches that it hands to an ad network, made from the app's privacy config: nothing is allowed unless a subclass allows it.
package com.bytedance.msdk.an.hc;

public class h {
    public final com.bytedance.sdk.openadsdk.mediation.init.d.hc.d.hc config;

    public h(com.bytedance.sdk.openadsdk.mediation.init.d.hc.d.hc config) {
        this.config = config;
    }

    public boolean d() {
        return false;
    }

    public boolean hc() {
        return false;
    }
}
