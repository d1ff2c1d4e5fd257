// Stand-in for the ad SDK's mk: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.zw;

public class mk {
    public static java.lang.Integer b(java.lang.String p0) { return null; }
}
