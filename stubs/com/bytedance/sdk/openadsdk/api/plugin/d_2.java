// Stand-in for the ad SDK's d_2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.api.plugin;

public class d_2 {
    public d_2(android.content.Context p0) {}
    public d_2() {}
}
