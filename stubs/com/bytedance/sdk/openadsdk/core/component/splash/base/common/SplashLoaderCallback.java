// Stand-in for the ad SDK's SplashLoaderCallback, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.component.splash.base.common;

/**
 * Gets the splash material that a loader loaded, a partly loaded one, or the result of its failure.
 */
public interface SplashLoaderCallback<T, E> {
    void onSuccess(T response);

    void onLoaded(T response);

    void onFailure(E result);
}
