// Stand-in for the ad SDK's SplashAdInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.wrapper.model.splash;

public class SplashAdInfo {
}
