// Stand-in for the ad mediation SDK's BannerAd: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.common.ads.banner;

public class BannerAd {
    public void close(java.lang.Object p0) {}
    public void pause() {}
    public void show(android.view.View p0) {}
}
