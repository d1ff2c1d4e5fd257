// Stand-in for the ad SDK's SplashLoadCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.splash.loading.callback;

public class SplashLoadCallback<T0, T1> {
    public void onCacheMatched() {}
}
