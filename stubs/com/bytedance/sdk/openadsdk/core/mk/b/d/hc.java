// Stand-in for the ad SDK's hc: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.mk.b.d;

public class hc {
    public void d() {}
}
