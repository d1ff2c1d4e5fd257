// Stand-in for the mediation SDK's loaded splash ad.
package com.bytedance.msdk.api.common.ads.splash;

public interface SplashAd {
    void close();

    void show();

    void onResume(int source);

    void onStop(int source);
}
