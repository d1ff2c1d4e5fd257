// Stand-in for the ad SDK's ActionType: called members only, plain values (no ad, no fill).
package com.bytedance.android.metrics;

public class ActionType {
    public static java.lang.Object CLICK;
}
