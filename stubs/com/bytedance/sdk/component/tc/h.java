// Stand-in for the ad SDK's h: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.tc;

public class h {
    public static void hc(com.bytedance.sdk.component.tc.tt p0) {}
}
