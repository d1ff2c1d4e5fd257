// Stand-in for the ad SDK's splash load callback: the load matched the cached ad, or it completed.
package com.bytedance.sdk.openadsdk.core.component.splash.loading.callback;

public interface SplashLoadCallback<R, T> {
    void onCacheMatched();

    void onComplete();
}
