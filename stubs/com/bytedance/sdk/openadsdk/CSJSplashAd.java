// Stand-in for the ad SDK's CSJSplashAd: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk;

public class CSJSplashAd {
}
