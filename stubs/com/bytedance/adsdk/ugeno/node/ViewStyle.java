// Stand-in for the ad SDK's ViewStyle: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.node;

public class ViewStyle {
    public int getRipple() { return 0; }
}
