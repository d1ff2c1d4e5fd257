// Stand-in for the ad mediation SDK's SplashAd: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.common.ads.splash;

public class SplashAd {
    public void close() {}
    public void onResume(int p0) {}
    public void onStop(int p0) {}
    public void show() {}
}
