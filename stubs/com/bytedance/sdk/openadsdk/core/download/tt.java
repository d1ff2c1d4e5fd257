// Stand-in for the ad SDK's tt: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.download;

public class tt {
    public void d(java.lang.Runnable p0, com.bytedance.sdk.openadsdk.core.settings2.dc p1) {}
}
