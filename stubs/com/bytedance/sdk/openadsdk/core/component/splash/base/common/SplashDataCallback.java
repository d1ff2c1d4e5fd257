// Stand-in for the ad SDK's SplashDataCallback, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.component.splash.base.common;

/**
 * Gets the splash ad data that a request fetched, or the result of its failure.
 */
public interface SplashDataCallback<T, E> {
    void onSuccess(T data);

    void onFailure(E result);
}
