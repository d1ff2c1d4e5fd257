// Stand-in for the ad SDK's d: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.jh.d;

public class d {
    public static void d(java.lang.String p0) {}
}
