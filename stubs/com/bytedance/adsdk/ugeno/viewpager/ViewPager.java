// Stand-in for the ad SDK's ViewPager: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.viewpager;

public class ViewPager {
    public static interface u {
        default void d(android.view.View p0, float p1) {}
    }
}
