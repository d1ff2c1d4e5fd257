// Stand-in for the ad SDK's SplashAd: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.common.ads.splash;

public class SplashAd {
}
