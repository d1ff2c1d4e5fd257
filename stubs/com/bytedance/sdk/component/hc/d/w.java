// Stand-in for the ad SDK's w: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.hc.d;

public class w {
    public static long d() { return 0; }
}
