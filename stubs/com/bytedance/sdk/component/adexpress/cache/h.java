// Stand-in for the ad SDK's h: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.cache;

public class h {
    public static class d {
        public static com.bytedance.sdk.openadsdk.mediation.init.d.hc.d.d hc() { return null; }
    }
}
