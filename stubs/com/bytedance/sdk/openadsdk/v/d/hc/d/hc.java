// Stand-in for the ad SDK's hc: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.v.d.hc.d;

public class hc {
    public java.lang.Object statusCallback;
    public java.lang.Object u_3;
    public void d(int p0) {}
}
