// Stand-in for the ad SDK's hc_2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.api.plugin;

public class hc_2 {
    public java.lang.CharSequence d(android.content.Context p0, java.lang.String p1, int p2) { return null; }
}
