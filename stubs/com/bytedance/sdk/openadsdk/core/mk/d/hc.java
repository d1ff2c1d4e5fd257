// Stand-in for the ad SDK's hc: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.mk.d;

public class hc {
    public void d() {}
    public void d(boolean p0) {}
}
