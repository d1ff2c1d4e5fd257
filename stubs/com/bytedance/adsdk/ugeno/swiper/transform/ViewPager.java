// Stand-in for the ad SDK's ViewPager: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.swiper.transform;

public class ViewPager {
}
