// Stand-in for the ad SDK's EnterFromMerge: called members only, plain values (no ad, no fill).
package com.bytedance.android.metrics;

public class EnterFromMerge {
    public static com.bytedance.android.metrics.EnterFromMerge AD_UNION_DRAW;
    public static com.bytedance.android.metrics.EnterFromMerge AD_UNION_EXCITATION;
    public static com.bytedance.android.metrics.EnterFromMerge AD_UNION_FEED;
    public static com.bytedance.android.metrics.EnterFromMerge AD_UNION_INSERT;
    public static com.bytedance.android.metrics.EnterFromMerge NO_VALUE;
}
