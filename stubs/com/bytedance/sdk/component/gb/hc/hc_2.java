// Stand-in for the ad SDK's hc_2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.gb.hc;

public class hc_2 {
    public static java.lang.Object an() { return null; }
}
