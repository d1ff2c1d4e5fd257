// Stand-in for the ad SDK's SplashCacheListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.splash.cache;

public class SplashCacheListener {
}
