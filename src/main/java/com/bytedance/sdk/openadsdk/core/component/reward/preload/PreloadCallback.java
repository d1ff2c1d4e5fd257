package com.bytedance.sdk.openadsdk.core.component.reward.preload;

/**
 * Hears how a reward ad preload ended, and gives the time its caller last asked for it.
 */
public interface PreloadCallback {
    void onSuccess(Object result);

    void onError(int code, String msg);

    void onTimeout(Object result);

    long getUpdateTime();
}
