// Stand-in for the ad SDK's SplashAdHelper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashAdHelper {
}
