// Stand-in for the ad SDK's c: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.hc;

public class c {
    public java.lang.Object an;
    public java.lang.Object h_3;
    public java.lang.Object r;
    public java.lang.Object z;
}
