// Stand-in for the ad SDK's s: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.fs;

public class s {
    public static com.bytedance.sdk.component.c.d.hc d(java.lang.String p0) { return null; }
}
