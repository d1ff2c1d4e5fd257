// Stand-in for the ad SDK's mt: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.appenv;

public class mt {
    public java.lang.Object hc(java.lang.String p0) { return null; }
    public java.lang.Object rf(com.bytedance.sdk.openadsdk.core.settings2.dc p0) { return null; }
}
