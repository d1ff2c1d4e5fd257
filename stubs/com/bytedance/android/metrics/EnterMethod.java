// Stand-in for the ad SDK's EnterMethod: called members only, plain values (no ad, no fill).
package com.bytedance.android.metrics;

public class EnterMethod {
    public static com.bytedance.android.metrics.EnterMethod LIVE_CARD;
    public static com.bytedance.android.metrics.EnterMethod LIVE_CELL;
    public static com.bytedance.android.metrics.EnterMethod NO_VALUE;
}
