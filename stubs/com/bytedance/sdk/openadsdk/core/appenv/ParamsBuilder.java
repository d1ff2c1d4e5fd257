// Stand-in for the ad SDK's ParamsBuilder: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.appenv;

public class ParamsBuilder<T> {
    public void put(java.lang.String p0, int p1) {}
    public java.lang.String put(java.lang.String p0, java.lang.String p1) { return null; }
}
