// Stand-in for the ad SDK's an: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.zw;

public class an {
    public java.lang.CharSequence d(java.lang.String p0) { return null; }
}
