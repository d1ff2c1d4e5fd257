// Stand-in for the ad SDK's hc_2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.mediation.hc.hc;

public class hc_2 {
    public java.lang.Object tc() { return null; }
}
