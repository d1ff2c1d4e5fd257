// Stand-in for the ad SDK's d: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.e;

public class d {
    public java.lang.Object h;
    public java.lang.Object tc;
}
